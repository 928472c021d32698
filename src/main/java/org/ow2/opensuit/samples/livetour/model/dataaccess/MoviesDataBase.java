/*
 * Keeps an in-memory list of directors and one of movies, both built on first use by getDataBase
 * from tab-separated text files. Each change is written back by rewriting the whole file into a
 * working directory. Each file is read from that directory if a copy exists there, and from the
 * class path otherwise. Directors load before movies because each movie line names a director id
 * that is resolved through getDirector. Queries scan the lists one by one and pass the matches
 * through a shared sort-and-page step driven by RequestOptions. Single-item reads and writes use
 * clones, while list queries return the stored objects in a new array.
 */
package org.ow2.opensuit.samples.livetour.model.dataaccess;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;
import java.util.Random;

import org.ow2.opensuit.samples.livetour.model.ExactStringTokenizer;
import org.ow2.opensuit.samples.livetour.model.to.MovieTO;
import org.ow2.opensuit.samples.livetour.model.to.PersonTO;

public class MoviesDataBase
{
   /**
    * Field separator, used both to split lines on load and between fields on save.
    */
   private static final char SEPAR = '\t';

   /**
    * Empty typed array given to toArray so that the result is typed PersonTO[]; toArray allocates
    * a new array of the needed size.
    */
   private static final PersonTO[] PERSON_ARRAY = new PersonTO[0];

   private static final MovieTO[] MOVIE_ARRAY = new MovieTO[0];

   /** Only instance */
   private static MoviesDataBase database = null;

   /** Movies datas */
   private ArrayList<PersonTO> directors;

   /**
    * Movies in file order, then additions in the order they were added; every lookup scans this
    * list from the start.
    */
   private ArrayList<MovieTO> movies;

   /** Returns the database */
   public static synchronized MoviesDataBase getDataBase() throws DataBaseError
   {
      // Lazy initialisation, synchronized so that callers on several threads share one instance.
      if (database == null)
      {
         // The instance is assigned before load runs, and because the method is synchronized,
         // other threads wait until loading has finished.
         database = new MoviesDataBase();
         database.load();
      }
      return database;
   }

   /**
    * Parses a four-digit year to the first of January of that year in the default time zone, so
    * release dates keep year precision only.
    */
   private final DateFormat YEAR_FORMAT = new SimpleDateFormat("yyyy");
   /**
    * Day, full month name and four-digit year; fixed to Locale.US so that month names parse and
    * print the same whatever the default locale is.
    */
   private final DateFormat DATE_FORMAT = new SimpleDateFormat("d MMMM yyyy", Locale.US);

   /** Private constructor */
   private MoviesDataBase()
   {
   }

   /** Loads the database */
   private void load()
   {
      // Directors must come first because loadMovies resolves each movie's director id against the
      // directors list through getDirector.
      try
      {
         loadDirectors();
         loadMovies();
      }
      catch (IOException ioe)
      {
         // An I/O failure is only printed, and getDataBase still returns the instance with
         // whatever lists were built.
         ioe.printStackTrace();
      }
   }

   /**
    * Directory for the data files: the user home, or the system temp directory when home does not
    * exist. Both readFile and writeFile resolve names against it, so a saved file takes precedence
    * over the class-path copy on the next load.
    */
   private static File workDir;
   static
   {
	   workDir = new File(System.getProperty("user.home"));
	   if (!workDir.exists())
		   workDir = new File(System.getProperty("java.io.tmpdir"));
   }

   /**
    * Prefers a file of this name in workDir, such as one written by an earlier save, over the
    * class-path resource of the same name; the caller closes the stream.
    */
   private InputStream readFile(String name) throws FileNotFoundException
   {
	   File workFile = new File(workDir, name);
	   if (workFile.exists())
	   {
		   System.out.println("read '"+name+"' from: "+workFile.getAbsolutePath());
		   return new FileInputStream(workFile);
	   }
	   System.out.println("read '"+name+"' from resources");
	   return MoviesDataBase.class.getClassLoader().getResourceAsStream(name);
   }
   
   /**
    * Opens the file in workDir for writing; FileOutputStream replaces any earlier content.
    */
   private OutputStream writeFile(String name) throws FileNotFoundException
   {
	   File workFile = new File(workDir, name);
	   System.out.println("save '"+name+"' to: "+workFile.getAbsolutePath());
	   return new FileOutputStream(workFile);
   }
   

   /**
    * Fills a fresh list from directors.txt, one director per line, with the fields id, name,
    * nationality, birth date and death date. Fields 3 and 4 are read, so every kept line must
    * split into at least five fields. An empty date field leaves the date null. An unparseable
    * date is printed, the date stays null, and the line is still stored.
    */
   private void loadDirectors() throws IOException
   {
      this.directors = new ArrayList<PersonTO>();
      BufferedReader reader = new BufferedReader(new InputStreamReader(readFile("directors.txt")));
      try
      {
         String curline = null;
         while ((curline = reader.readLine()) != null)
         {
            // Ignore empty lines & comments
            if ((curline.length() == 0) || curline.startsWith("#"))
               continue;
            // Split
            String[] values = ExactStringTokenizer.split(curline, SEPAR);
            // Create bean
            PersonTO director = new PersonTO();
            director.setId(Integer.parseInt(values[0]));
            director.setName(values[1]);
            director.setNationality(values[2]);
            if (values[3].length() > 0)
            {
               try
               {
                  director.setBirth(DATE_FORMAT.parse(values[3]));
               }
               catch (ParseException e)
               {
                  e.printStackTrace();
               }
            }
            if (values[4].length() > 0)
            {
               try
               {
                  director.setDeath(DATE_FORMAT.parse(values[4]));
               }
               catch (ParseException e)
               {
                  e.printStackTrace();
               }
            }

            // Store
            directors.add(director);
         }
      }
      finally
      {
         // Closing in finally releases the file even when a NumberFormatException from an id ends
         // the loop early.
         reader.close();
      }

   }

   /**
    * Same line format as directors.txt, with the fields id, French title, original title, release
    * year and director id.
    */
   private void loadMovies() throws IOException
   {
      this.movies = new ArrayList<MovieTO>();
      BufferedReader reader = new BufferedReader(new InputStreamReader(readFile("movies.txt")));
      try
      {
         String curline = null;
         while ((curline = reader.readLine()) != null)
         {
            // Ignore empty lines & comments
            if ((curline.length() == 0) || curline.startsWith("#"))
               continue;
            // Split
            String[] values = ExactStringTokenizer.split(curline, SEPAR);
            // Create bean
            MovieTO movie = new MovieTO();
            movie.setId(Integer.parseInt(values[0]));
            movie.setFrenchTitle(values[1]);
            movie.setOriginalTitle(values[2]);
            if (values[3].length() > 0)
            {
               try
               {
                  movie.setReleaseDate(YEAR_FORMAT.parse(values[3]));
               }
               catch (ParseException e)
               {
                  e.printStackTrace();
               }
            }
            // When no director has this id, getDirector throws; the error is printed and the movie
            // is stored without a director.
            int directorId = Integer.parseInt(values[4]);
            try
            {
               // getDirector returns a clone, so the movie holds its own director object. A later
               // setDirector replaces the list entry and leaves this copy as it was until the next
               // load.
               movie.setDirector(getDirector(directorId));
            }
            catch (DataBaseError e)
            {
               e.printStackTrace();
            }
            // Store
            movies.add(movie);
         }
      }
      finally
      {
         reader.close();
      }
   }

   /** Save directors datas to disk */
   private void saveDirectors() throws DataBaseError
   {
      // Rewrites the whole file from the in-memory list; the header starts with '#', so
      // loadDirectors skips it on reading.
      PrintWriter writer = null;
	   try
	   {
		   writer = new PrintWriter(writeFile("directors.txt"));
	   }
	   catch (FileNotFoundException e)
	   {
	   	throw new DataBaseError(0, e.getMessage());
	   }
      writer.println("# Directors");
      for (int i = 0; i < directors.size(); i++)
      {
         PersonTO director = directors.get(i);
         writer.print(String.valueOf(director.getId()));
         writer.print(SEPAR);
         writer.print(director.getName());
         writer.print(SEPAR);
         writer.print(director.getNationality());
         writer.print(SEPAR);
         // A null date writes nothing, but the separator after it is still printed, so each line
         // keeps five fields and load reads the empty field as no date.
         if (director.getBirth() != null)
         {
            writer.print(DATE_FORMAT.format(director.getBirth()));
         }
         writer.print(SEPAR);
         if (director.getDeath() != null)
         {
            writer.print(DATE_FORMAT.format(director.getDeath()));
         }
         writer.println();
      }
      // Closing flushes the buffered text to the file.
      writer.close();
   }

   /** Save movies datas to disk */
   private void saveMovies() throws DataBaseError
   {
      PrintWriter writer = null;
	   try
	   {
		   writer = new PrintWriter(writeFile("movies.txt"));
	   }
	   catch (FileNotFoundException e)
	   {
	  	 throw new DataBaseError(0, e.getMessage());
	   }
      // Rewrites the whole file; the '#' header is skipped by loadMovies.
      writer.println("# Movies");
      for (int i = 0; i < movies.size(); i++)
      {
         MovieTO movie = movies.get(i);
         writer.print(String.valueOf(movie.getId()));
         writer.print(SEPAR);
         writer.print(movie.getFrenchTitle());
         writer.print(SEPAR);
         writer.print(movie.getOriginalTitle());
         writer.print(SEPAR);
         if (movie.getReleaseDate() != null)
         {
            // Only the year is written, so a full release date is reduced to January first of its
            // year after the next load.
            writer.print(YEAR_FORMAT.format(movie.getReleaseDate()));
         }
         writer.print(SEPAR);
         // A movie whose director was not found on loading has none; 0 is no director's id, so the
         // movie loads back without a director.
         writer.print(String.valueOf((movie.getDirector() == null) ? 0 : movie.getDirector().getId()));
         writer.println();
      }
      writer.close();
   }

   // ---- Movies ----

   /** Returns the index of the specified movie */
   private int getMovieIndex(int iId)
   {
      // Returns the first index holding this id, or -1.
      for (int i = 0; i < movies.size(); i++)
         if (movies.get(i).getId() == iId)
            return i;
      return -1;
   }

   /** Returns the specified movie */
   public MovieTO getMovie(int iId) throws DataBaseError
   {
      // DataBaseError code 1 marks an id that was not found; code 0 is used for other failures
      // throughout the class.
      int idx = getMovieIndex(iId);
      if (idx < 0)
         throw new DataBaseError(1, "Movie " + iId + " not found.");
      try
      {
         // Returns a clone, so the caller's edits leave the stored movie unchanged until it is
         // passed back to setMovie.
         return movies.get(idx).clone();
      }
      catch (CloneNotSupportedException e)
      {
         throw new DataBaseError(0, e.getMessage());
      }
   }

   /** Returns the number of movies */
   public int countAllMovies() throws DataBaseError
   {
      return movies.size();
   }

   /** Applies the specified request options to generate the result list */
   private MovieTO[] applyRequestOptions(ArrayList<MovieTO> list, RequestOptions iOptions)
   {
      // Get items
      MovieTO[] ret = list.toArray(MOVIE_ARRAY);
      // Sorting acts on the new array from toArray, so the stored list keeps its order. Null
      // options return every item in list order.
      if (iOptions != null)
      {
         // Process sorting
         if (iOptions.hasSortOption())
            Arrays.sort(ret, new MoviesComparator(iOptions.getSortCriteria(), iOptions.isSortAscendingly()));
         // Process pagination
         if (iOptions.hasPagination())
         {
            // For example, 25 results with firstResult 20 and nbOfResults 10 gives min(10, 5) = 5
            // items; a firstResult past the end gives none.
            MovieTO[] paginated = new MovieTO[Math.max(0, Math.min(iOptions.getNbOfResults(), ret.length - iOptions.getFirstResult()))];
            // The start index is capped at the array length, so arraycopy stays in bounds when
            // firstResult is past the end, where the length is 0.
            System.arraycopy(ret, Math.min(iOptions.getFirstResult(), ret.length), paginated, 0, paginated.length);
            ret = paginated;
         }
      }
      return ret;
   }

   /** Returns all movies */
   public MovieTO[] getAllMovies(RequestOptions iOptions) throws DataBaseError
   {
      // The array is new, but its elements are the stored movie objects, not clones.
      return applyRequestOptions(movies, iOptions);
   }

   /** Generates a movie id */
   private int createMovieId()
   {
      // Draws random non-negative ids until one is not in use; each try costs a full scan of the
      // list.
      Random rd = new Random();
      int id;
      do
      {
         id = Math.abs(rd.nextInt());
      }
      while (getMovieIndex(id) >= 0);
      return id;
   }

   /** Updates a movie */
   public void setMovie(MovieTO iMovie) throws DataBaseError
   {
      // An id of 0 denotes a new movie
      int idx = (iMovie.getId() == 0) ? -1 : getMovieIndex(iMovie.getId());
      // Both id 0 and an id that is not stored create a new movie with a fresh random id. setId
      // runs on the caller's object before cloning, so the caller also sees the new id.
      if (idx < 0)
      {
         // Found new movie : create id
         iMovie.setId(createMovieId());
         // Clone
         try
         {
            // Storing a clone keeps later changes to the caller's object out of the list.
            iMovie = iMovie.clone();
         }
         catch (CloneNotSupportedException e)
         {
            throw new DataBaseError(0, e.getMessage());
         }
         // And add
         movies.add(iMovie);
      }
      else
      {
         // Clone
         try
         {
            // The stored entry is replaced whole by the clone, not merged field by field.
            iMovie = iMovie.clone();
         }
         catch (CloneNotSupportedException e)
         {
            throw new DataBaseError(0, e.getMessage());
         }
         // Update
         movies.set(idx, iMovie);
      }
      // And save to disk
      saveMovies();
   }

   /** Removes a movie */
   public void removeMovie(int iId) throws DataBaseError
   {
      // An unknown id returns without an error and without saving.
      int idx = getMovieIndex(iId);
      if (idx < 0)
         return;
      movies.remove(idx);
      // And save to disk
      saveMovies();
   }

   /** Searches for movies matching a specified title */
   public MovieTO[] searchMovieByTitle(String title, RequestOptions iOptions) throws DataBaseError
   {
      // Retrieve all and search
      title = title.toLowerCase();
      // Case-insensitive substring match on either title; for example "ver" matches a title
      // containing "Ver". Unlike countMovieByTitle, a null title throws NullPointerException at
      // toLowerCase.
      ArrayList<MovieTO> results = new ArrayList<MovieTO>();
      for (int i = 0; i < movies.size(); i++)
      {
         MovieTO movie = movies.get(i);
         if (movie.getFrenchTitle().toLowerCase().contains(title) || movie.getOriginalTitle().toLowerCase().contains(title))
            results.add(movie);
      }
      return applyRequestOptions(results, iOptions);
   }
   
   /** Counts movies matching a specified title */
   public int countMovieByTitle(String title) throws DataBaseError
   {
      // Retrieve all and search
      if (title != null)
         title = title.toLowerCase();
      int count = 0;
      for (int i = 0; i < movies.size(); i++)
      {
         MovieTO movie = movies.get(i);
         // A null title matches every movie.
         if ((title == null) || movie.getFrenchTitle().toLowerCase().contains(title) || movie.getOriginalTitle().toLowerCase().contains(title))
         	count++;
      }
      return count;
   }

   /** Searches for movies from a matching director name */
   public MovieTO[] searchMoviesByDirector(String director, RequestOptions iOptions) throws DataBaseError
   {
      // Retrieve matching directors
      PersonTO[] matchingDirectors = searchDirectorByName(director, null);
      // Try and get movies from directors
      ArrayList<MovieTO> results = new ArrayList<MovieTO>();
      // Matching directors are fetched with null options, so all are kept. Sorting and paging
      // apply once to the combined movie list, so a page counts movies, not directors.
      if ((matchingDirectors != null) && (matchingDirectors.length > 0))
      {
         for (int i = 0; i < matchingDirectors.length; i++)
         {
            // Null options return every movie of this director; the local array hides the movies
            // field.
            MovieTO[] movies = getMoviesFromDirector(matchingDirectors[i].getId(), null);
            for (int j = 0; j < movies.length; j++)
               results.add(movies[j]);
         }
      }
      return applyRequestOptions(results, iOptions);
   }

   /** Counts movies from a matching director name */
   public int countMoviesByDirector(String director) throws DataBaseError
   {
      // Retrieve matching directors
      PersonTO[] matchingDirectors = searchDirectorByName(director, null);
      // Try and get movies from directors
      int count = 0;
      // Counts the same movies that searchMoviesByDirector gathers before paging, so a caller can
      // use it as the total for pages.
      if ((matchingDirectors != null) && (matchingDirectors.length > 0))
      {
         for (int i = 0; i < matchingDirectors.length; i++)
         {
            MovieTO[] movies = getMoviesFromDirector(matchingDirectors[i].getId(), null);
            count += movies.length;
         }
      }
      return count;
   }

   /** Returns the movies, if any, from the specified director */
   public MovieTO[] getMoviesFromDirector(int iDirectorId, RequestOptions iOptions) throws DataBaseError
   {
      // Matches on the director id held in the movie's own director copy.
      ArrayList<MovieTO> results = new ArrayList<MovieTO>();
      for (int i = 0; i < movies.size(); i++)
      {
         MovieTO movie = movies.get(i);
         // A movie without a director belongs to no director.
         if ((movie.getDirector() != null) && (movie.getDirector().getId() == iDirectorId))
            results.add(movie);
      }
      return applyRequestOptions(results, iOptions);
   }

   /**
    * Movie sort criteria for RequestOptions.setSortCriteria; a value not listed here sorts by
    * original title.
    */
   public static final int SORT_BY_ID = 1;

   public static final int SORT_BY_FRENCH_TITLE = 2;

   public static final int SORT_BY_ORIGINAL_TITLE = 3;

   public static final int SORT_BY_DIRECTOR = 4;

   public static final int SORT_BY_RELEASE_DATE = 5;

   /**
    * Compares on the one field chosen by crit, with sign set to -1 to reverse the order for
    * descending sorts. A null field sorts before a non-null one when ascending and after it when
    * descending; for example, ascending by release date puts undated movies first.
    */
   private static class MoviesComparator implements Comparator<MovieTO>
   {
      private int crit;

      private int sign;

      public MoviesComparator(int iSortingCriteria, boolean iSortAscendingly)
      {
         this.crit = iSortingCriteria;
         this.sign = (iSortAscendingly ? 1 : -1);
      }

      public int compare(MovieTO m1, MovieTO m2)
      {
         switch (crit)
         {
            case SORT_BY_ID:
               return sign * (m1.getId() - m2.getId());
            case SORT_BY_FRENCH_TITLE:
               if (m1.getFrenchTitle() == null)
               {
                  if (m2.getFrenchTitle() == null)
                     return 0;
                  return -sign;
               }
               else if (m2.getFrenchTitle() == null)
                  return sign;
               else
                  return sign * m1.getFrenchTitle().compareTo(m2.getFrenchTitle());
            // Movies are compared by their directors' names, not their ids. String compareTo
            // orders by character code, so uppercase letters sort before lowercase ones.
            case SORT_BY_DIRECTOR:
               if (m1.getDirector() == null)
               {
                  if (m2.getDirector() == null)
                     return 0;
                  return -sign;
               }
               else if (m2.getDirector() == null)
                  return sign;
               else
                  return sign * m1.getDirector().getName().compareTo(m2.getDirector().getName());
            case SORT_BY_RELEASE_DATE:
               if (m1.getReleaseDate() == null)
               {
                  if (m2.getReleaseDate() == null)
                     return 0;
                  return -sign;
               }
               else if (m2.getReleaseDate() == null)
                  return sign;
               else
                  return sign * m1.getReleaseDate().compareTo(m2.getReleaseDate());
            case SORT_BY_ORIGINAL_TITLE:
            default:
               if (m1.getOriginalTitle() == null)
               {
                  if (m2.getOriginalTitle() == null)
                     return 0;
                  return -sign;
               }
               else if (m2.getOriginalTitle() == null)
                  return sign;
               else
                  return sign * m1.getOriginalTitle().compareTo(m2.getOriginalTitle());
         }
      }
   }

   // ---- Directors ----

   /** Returns the index of the specified director */
   private int getDirectorIndex(int iId)
   {
      for (int i = 0; i < directors.size(); i++)
         if (directors.get(i).getId() == iId)
            return i;
      return -1;
   }

   /** Applies the specified request options to generate the result list */
   private PersonTO[] applyDirectorRequestOptions(ArrayList<PersonTO> list, RequestOptions iOptions)
   {
      // Get items
      PersonTO[] ret = list.toArray(PERSON_ARRAY);
      if (iOptions != null)
      {
         // Process sorting
         if (iOptions.hasSortOption())
            Arrays.sort(ret, new PersonComparator(iOptions.getSortCriteria(), iOptions.isSortAscendingly()));
         // Process pagination
         if (iOptions.hasPagination())
         {
            // Same paging as the movie version: for example, 3 directors with firstResult 5 give
            // min(nb, -2), then max(0, -2) = 0, so the array is empty and arraycopy starts at
            // min(5, 3) = 3 with length 0.
            PersonTO[] paginated = new PersonTO[Math.max(0, Math.min(iOptions.getNbOfResults(), ret.length - iOptions.getFirstResult()))];
            System.arraycopy(ret, Math.min(iOptions.getFirstResult(), ret.length), paginated, 0, paginated.length);
            ret = paginated;
         }
      }
      return ret;
   }

   /** Returns the specified director */
   public PersonTO getDirector(int iId) throws DataBaseError
   {
      // Code 1 marks a director that was not found.
      int idx = getDirectorIndex(iId);
      if (idx < 0)
         throw new DataBaseError(1, "Director " + iId + " not found.");
      try
      {
         // Hands out a clone; loadMovies relies on this, so each movie gets its own director
         // object.
         return directors.get(idx).clone();
      }
      catch (CloneNotSupportedException e)
      {
         throw new DataBaseError(0, e.getMessage());
      }
   }

   /** Returns all directors */
   public PersonTO[] getAllDirectors(RequestOptions iOptions) throws DataBaseError
   {
      // The returned array holds the stored director objects themselves.
      return applyDirectorRequestOptions(directors, iOptions);
   }

   /** Counts all directors */
   public int countAllDirectors() throws DataBaseError
   {
      return directors.size();
   }

   /** Generates a director id */
   private int createDirectorId()
   {
      // Same random search as createMovieId, run against the directors list.
      Random rd = new Random();
      int id;
      do
      {
         id = Math.abs(rd.nextInt());
      }
      while (getDirectorIndex(id) >= 0);
      return id;
   }

   /** Updates a director */
   public void setDirector(PersonTO iDirector) throws DataBaseError
   {
      // Clone
      try
      {
         // Unlike setMovie, this clones before assigning an id, so the caller's object keeps id 0
         // and only the stored copy gets the new id.
         iDirector = iDirector.clone();
      }
      catch (CloneNotSupportedException e)
      {
         throw new DataBaseError(0, e.getMessage());
      }
      // An id of 0 denotes a new director
      int idx = (iDirector.getId() == 0) ? -1 : getDirectorIndex(iDirector.getId());
      if (idx < 0)
      {
         // Found new director : create id
         iDirector.setId(createDirectorId());
         // And add
         directors.add(iDirector);
      }
      else
         directors.set(idx, iDirector);
      // And save to disk
      saveDirectors();
   }

   /** Removes a director */
   public void removeDirector(int iId) throws DataBaseError
   {
      // Movies keep their own copy of a removed director, and movies.txt still names its id. On
      // the next load that id is not found, so those movies load without a director.
      int idx = getDirectorIndex(iId);
      if (idx < 0)
         return;
      directors.remove(idx);
      // And save to disk
      saveDirectors();
   }

   /** Searches for directors matching a name */
   public PersonTO[] searchDirectorByName(String name, RequestOptions iOptions) throws DataBaseError
   {
      // Retrieve all and search
      name = name.toLowerCase();
      // Case-insensitive substring match on the name; a null name throws at toLowerCase, including
      // when it comes from searchMoviesByDirector.
      ArrayList<PersonTO> results = new ArrayList<PersonTO>();
      for (int i = 0; i < directors.size(); i++)
      {
         PersonTO director = directors.get(i);
         if (director.getName().toLowerCase().contains(name))
            results.add(director);
      }
      return applyDirectorRequestOptions(results, iOptions);
   }

   /**
    * Director sort criteria. SORT_BY_ID (1) is shared with movies, while 2 to 5 reuse the movie
    * numbers with other meanings, so 2 is the French title for movies but the name for directors.
    */
   public static final int SORT_BY_NAME = 2;

   public static final int SORT_BY_NATIONALITY = 3;

   public static final int SORT_BY_BIRTH_DATE = 4;

   public static final int SORT_BY_DEATH_DATE = 5;

   /**
    * Uses the same scheme as MoviesComparator: one field chosen by crit, the sign reversing the
    * order, and null fields first when ascending.
    */
   private static class PersonComparator implements Comparator<PersonTO>
   {
      private int crit;

      private int sign;

      public PersonComparator(int iSortingCriteria, boolean iSortAscendingly)
      {
         this.crit = iSortingCriteria;
         this.sign = (iSortAscendingly ? 1 : -1);
      }

      public int compare(PersonTO m1, PersonTO m2)
      {
         switch (crit)
         {
            case SORT_BY_ID:
               return sign * (m1.getId() - m2.getId());
            case SORT_BY_NATIONALITY:
               if (m1.getNationality() == null)
               {
                  if (m2.getNationality() == null)
                     return 0;
                  return -sign;
               }
               else if (m2.getNationality() == null)
                  return sign;
               else
                  return sign * m1.getNationality().compareTo(m2.getNationality());
            case SORT_BY_BIRTH_DATE:
               if (m1.getBirth() == null)
               {
                  if (m2.getBirth() == null)
                     return 0;
                  return -sign;
               }
               else if (m2.getBirth() == null)
                  return sign;
               else
                  return sign * m1.getBirth().compareTo(m2.getBirth());
            case SORT_BY_DEATH_DATE:
               if (m1.getDeath() == null)
               {
                  if (m2.getDeath() == null)
                     return 0;
                  return -sign;
               }
               else if (m2.getDeath() == null)
                  return sign;
               else
                  return sign * m1.getDeath().compareTo(m2.getDeath());
            case SORT_BY_NAME:
            default:
               if (m1.getName() == null)
               {
                  if (m2.getName() == null)
                     return 0;
                  return -sign;
               }
               else if (m2.getName() == null)
                  return sign;
               else
                  return sign * m1.getName().compareTo(m2.getName());
         }
      }
   }
}
