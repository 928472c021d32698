package org.ow2.opensuit.samples.livetour.model.to;

import java.util.Date;

/** A movie */
public class MovieTO implements Cloneable
{
   /** Identifier, 0 for a movie not stored yet */
   private int id;

   /** French title */
   private String frenchTitle;

   /** Original title */
   private String originalTitle;

   /** Release date, null when unknown */
   private Date releaseDate;

   /** Director */
   private PersonTO director;

   /** Returns the identifier */
   public int getId()
   {
      return id;
   }

   /** Sets the identifier */
   public void setId(int iId)
   {
      // When a new movie is added, the store writes the id it assigns back onto the object passed
      // in.
      this.id = iId;
   }

   /** Returns the French title */
   public String getFrenchTitle()
   {
      return frenchTitle;
   }

   /** Sets the French title */
   public void setFrenchTitle(String iFrenchTitle)
   {
      this.frenchTitle = iFrenchTitle;
   }

   /** Returns the original title */
   public String getOriginalTitle()
   {
      return originalTitle;
   }

   /** Sets the original title */
   public void setOriginalTitle(String iOriginalTitle)
   {
      this.originalTitle = iOriginalTitle;
   }

   /** Returns the release date */
   public Date getReleaseDate()
   {
      return releaseDate;
   }

   /** Sets the release date */
   public void setReleaseDate(Date iReleaseDate)
   {
      // Null means unknown. It is saved as an empty field and sorts first ascending, last
      // descending.
      this.releaseDate = iReleaseDate;
   }

   /** Returns the director */
   public PersonTO getDirector()
   {
      return director;
   }

   /** Sets the director */
   public void setDirector(PersonTO iDirector)
   {
      // May be null when the movie's director is not in the store. Such a movie saves with
      // director id 0.
      this.director = iDirector;
   }

   /** Returns a copy of this movie */
   public MovieTO clone() throws CloneNotSupportedException
   {
      // super.clone() is a shallow copy: the copy shares the same Date and PersonTO objects as
      // this movie.
      return (MovieTO) super.clone();
   }
}
