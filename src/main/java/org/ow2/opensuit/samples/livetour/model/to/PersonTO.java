package org.ow2.opensuit.samples.livetour.model.to;

import java.util.Date;

/** A director */
public class PersonTO implements Cloneable
{
   /** Identifier */
   private int id;

   /** Full name */
   private String name;

   /** Nationality */
   private String nationality;

   /** Birth date, null when unknown */
   private Date birth;

   /** Death date, null when unknown */
   private Date death;

   /** Returns the identifier */
   public int getId()
   {
      return id;
   }

   /** Sets the identifier */
   public void setId(int iId)
   {
      this.id = iId;
   }

   /** Returns the name */
   public String getName()
   {
      return name;
   }

   /** Sets the name */
   public void setName(String iName)
   {
      this.name = iName;
   }

   /** Returns the nationality */
   public String getNationality()
   {
      return nationality;
   }

   /** Sets the nationality */
   public void setNationality(String iNationality)
   {
      this.nationality = iNationality;
   }

   /** Returns the birth date */
   public Date getBirth()
   {
      return birth;
   }

   /** Sets the birth date */
   public void setBirth(Date iBirth)
   {
      // A birth date that does not parse loads as null instead of failing the load.
      this.birth = iBirth;
   }

   /** Returns the death date */
   public Date getDeath()
   {
      return death;
   }

   /** Sets the death date */
   public void setDeath(Date iDeath)
   {
      // Null is saved as an empty last field and loaded back as null.
      this.death = iDeath;
   }

   /** Returns a copy of this director */
   public PersonTO clone() throws CloneNotSupportedException
   {
      // super.clone() is a shallow copy: the copy shares the same birth and death Date objects.
      return (PersonTO) super.clone();
   }
}
