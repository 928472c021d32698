package org.ow2.opensuit.samples.livetour.model.dataaccess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.ow2.opensuit.samples.livetour.model.to.MovieTO;
import org.ow2.opensuit.samples.livetour.model.to.PersonTO;

/** Tests the look-ups, lists and searches on the bundled data, with an empty home folder */
public class MoviesDataBaseTest
{
   /** Store under test */
   private static MoviesDataBase db;

   /** Points the home folder at a fresh folder, then loads the store */
   @BeforeClass
   public static void load() throws Exception
   {
      // An empty fresh home folder, so the store falls back to its bundled copies.
      System.setProperty("user.home", Files.createTempDirectory(Paths.get("target"), "home").toString());
      db = MoviesDataBase.getDataBase();
   }

   /** Builds request options; a negative count means no pagination */
   static RequestOptions options(int iSort, boolean iAscending, int iFirst, int iCount)
   {
      RequestOptions options = new RequestOptions();
      options.setSortCriteria(iSort);
      options.setSortAscendingly(iAscending);
      // First result and count are set only for a non-negative count, so -1 leaves the list
      // unpaged.
      if (iCount >= 0)
      {
         options.setFirstResult(iFirst);
         options.setNbOfResults(iCount);
      }
      return options;
   }

   /** Returns the ids of the movies */
   static int[] ids(MovieTO[] iMovies)
   {
      // Order is kept, so the result can be compared with the expected sorted ids.
      int[] ids = new int[iMovies.length];
      for (int i = 0; i < iMovies.length; i++)
         ids[i] = iMovies[i].getId();
      return ids;
   }

   /** Returns the ids of the directors */
   static int[] ids(PersonTO[] iDirectors)
   {
      int[] ids = new int[iDirectors.length];
      for (int i = 0; i < iDirectors.length; i++)
         ids[i] = iDirectors[i].getId();
      return ids;
   }

   /** Job 1: the bundled copies load, each movie with its director, living directors without death */
   @Test
   public void loadsBundledCopies() throws Exception
   {
      // The bundled data holds 5 directors and 10 movies.
      assertEquals(5, db.countAllDirectors());
      assertEquals(10, db.countAllMovies());
      MovieTO jaws = db.getMovie(9);
      assertEquals("Steven Spielberg", jaws.getDirector().getName());
      assertEquals("1975", new SimpleDateFormat("yyyy").format(jaws.getReleaseDate()));
      PersonTO hitchcock = db.getDirector(1);
      // Locale.US so the month name formats in English.
      assertEquals("13 August 1899", new SimpleDateFormat("d MMMM yyyy", Locale.US).format(hitchcock.getBirth()));
      assertNull(db.getDirector(5).getDeath());
   }

   /** Job 2: a movie comes back as a copy, and an unknown id is an error */
   @Test
   public void getsMovieCopy() throws Exception
   {
      MovieTO movie = db.getMovie(1);
      assertEquals("Vertigo", movie.getOriginalTitle());
      movie.setOriginalTitle("Changed");
      // Changing the returned movie leaves the stored one as it was, so getMovie hands out a copy.
      assertEquals("Vertigo", db.getMovie(1).getOriginalTitle());
      try
      {
         db.getMovie(99);
         fail();
      }
      catch (DataBaseError e)
      {
         assertEquals("Movie 99 not found.", e.getMessage());
      }
   }

   /** Job 3: movies sorted either way and paged; a page is cut short at the end of the list, empty past it */
   @Test
   public void listsMoviesSortedAndPaged() throws Exception
   {
      assertArrayEquals(new int[] {4, 10, 9}, ids(db.getAllMovies(options(MoviesDataBase.SORT_BY_ORIGINAL_TITLE, true, 0, 3))));
      // Newest first: movie 10 has the latest release date, then 5.
      assertArrayEquals(new int[] {10, 5}, ids(db.getAllMovies(options(MoviesDataBase.SORT_BY_RELEASE_DATE, false, 0, 2))));
      // Starts at index 8 of 10 and asks for 5; only 2 remain, so the page holds 2.
      assertArrayEquals(new int[] {9, 10}, ids(db.getAllMovies(options(MoviesDataBase.SORT_BY_ID, true, 8, 5))));
      // "mort" matches one movie, so a page starting at 5 is past the end and empty.
      assertEquals(0, db.searchMovieByTitle("mort", options(MoviesDataBase.SORT_BY_ID, true, 5, 5)).length);
      // Null options give every movie, unpaged.
      assertEquals(10, db.getAllMovies(null).length);
      assertEquals(10, db.countAllMovies());
   }

   /** Job 5: title search, case-insensitive, in either title */
   @Test
   public void searchesMoviesByTitle() throws Exception
   {
      // Upper-case "MORT" still matches, so the match ignores case.
      assertArrayEquals(new int[] {2}, ids(db.searchMovieByTitle("MORT", null)));
      // The match may come from either the French or the original title.
      assertArrayEquals(new int[] {8}, ids(db.searchMovieByTitle("samurai", null)));
      assertEquals(1, db.countMovieByTitle("psycho"));
   }

   /** Job 6: movies of a director by id or by a part of the name */
   @Test
   public void listsMoviesOfDirector() throws Exception
   {
      assertArrayEquals(new int[] {1, 2, 3}, ids(db.getMoviesFromDirector(1, null)));
      // Descending by id, with count -1, so every match is returned.
      assertArrayEquals(new int[] {5, 4}, ids(db.searchMoviesByDirector("kubrick", options(MoviesDataBase.SORT_BY_ID, false, 0, -1))));
      assertEquals(2, db.countMoviesByDirector("KUBRICK"));
   }

   /** Job 7: a director by id, and an unknown id is an error */
   @Test
   public void getsDirector() throws Exception
   {
      assertEquals("Akira Kurosawa", db.getDirector(4).getName());
      try
      {
         db.getDirector(42);
         fail();
      }
      catch (DataBaseError e)
      {
         assertEquals("Director 42 not found.", e.getMessage());
      }
   }

   /** Job 8 and the null rule: unknown death dates first ascending, last descending; a page past the end is empty */
   @Test
   public void listsDirectorsSortedAndPaged() throws Exception
   {
      assertArrayEquals(new int[] {5, 2, 3}, ids(db.getAllDirectors(options(MoviesDataBase.SORT_BY_NAME, false, 0, 3))));
      // Director 5 has no death date, so it comes first ascending.
      assertArrayEquals(new int[] {5, 1, 3, 4, 2}, ids(db.getAllDirectors(options(MoviesDataBase.SORT_BY_DEATH_DATE, true, 0, -1))));
      // Descending reverses the order and puts the unknown death date last.
      assertArrayEquals(new int[] {2, 4, 3, 1, 5}, ids(db.getAllDirectors(options(MoviesDataBase.SORT_BY_DEATH_DATE, false, 0, -1))));
      // "ku" matches two directors, so a page starting at 5 is empty.
      assertEquals(0, db.searchDirectorByName("ku", options(MoviesDataBase.SORT_BY_NAME, true, 5, 5)).length);
      assertEquals(5, db.countAllDirectors());
   }

   /** Job 10: directors by a part of the name, case-insensitive */
   @Test
   public void searchesDirectorsByName() throws Exception
   {
      // Upper-case "KU" matches directors 2 and 4, in the default order.
      assertArrayEquals(new int[] {2, 4}, ids(db.searchDirectorByName("KU", null)));
   }
}
