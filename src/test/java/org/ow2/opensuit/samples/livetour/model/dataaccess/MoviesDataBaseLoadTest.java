package org.ow2.opensuit.samples.livetour.model.dataaccess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.ow2.opensuit.samples.livetour.model.to.MovieTO;
import org.ow2.opensuit.samples.livetour.model.to.PersonTO;

/** Tests a load from the home folder's copies, as the store saves them, with blank, comment and bad lines */
public class MoviesDataBaseLoadTest
{
   /** Store under test */
   private static MoviesDataBase db;

   /** Writes both files into a fresh home folder, then loads the store */
   @BeforeClass
   public static void load() throws Exception
   {
      File home = Files.createTempDirectory(new File("target").toPath(), "home").toFile();
      // Varda's line ends in a tab, so her death date is empty. Vigo's birth field is not a date.
      Files.writeString(new File(home, "directors.txt").toPath(),
         "# Directors\n\n7\tAgnes Varda\tFrench\t30 May 1928\t\n8\tJean Vigo\tFrench\tnot a date\t5 October 1934\n");
      // Movie 5 names director 9, who is not in the directors file. Blank and # lines sit between
      // entries.
      Files.writeString(new File(home, "movies.txt").toPath(),
         "# Movies\n3\tL'Atalante\tL'Atalante\t1934\t8\n\n# a comment\n4\tCleo de 5 a 7\tCleo from 5 to 7\t\t7\n5\tLa Pointe courte\tLa Pointe courte\t1955\t9\n");
      // Set after both files are written and before getDataBase(), so the load finds these copies.
      System.setProperty("user.home", home.getPath());
      db = MoviesDataBase.getDataBase();
   }

   /** Job 1: the home copies win over the bundled ones; blank and # lines skipped, bad or empty dates unknown */
   @Test
   public void loadsHomeCopies() throws Exception
   {
      // Only the home copies count, with none of the bundled data: 2 directors, 3 movies.
      assertEquals(2, db.countAllDirectors());
      assertEquals(3, db.countAllMovies());
      SimpleDateFormat format = new SimpleDateFormat("d MMMM yyyy", Locale.US);
      PersonTO varda = db.getDirector(7);
      assertEquals("30 May 1928", format.format(varda.getBirth()));
      assertNull(varda.getDeath());
      PersonTO vigo = db.getDirector(8);
      // An unparsable date becomes null and does not stop the rest of the line loading.
      assertNull(vigo.getBirth());
      assertEquals("5 October 1934", format.format(vigo.getDeath()));
      MovieTO cleo = db.getMovie(4);
      assertNull(cleo.getReleaseDate());
      assertEquals("Agnes Varda", cleo.getDirector().getName());
   }

   /** Movie sorting puts an unknown release date first ascending and last descending */
   @Test
   public void sortsUnknownDates() throws Exception
   {
      RequestOptions options = new RequestOptions();
      options.setSortCriteria(MoviesDataBase.SORT_BY_RELEASE_DATE);
      // Movie 4 has no release date, so it comes before 1934 (id 3) and 1955 (id 5).
      assertArrayEquals(new int[] {4, 3, 5}, MoviesDataBaseTest.ids(db.getAllMovies(options)));
      options.setSortAscendingly(false);
      // Descending reverses the order and puts the unknown date last.
      assertArrayEquals(new int[] {5, 3, 4}, MoviesDataBaseTest.ids(db.getAllMovies(options)));
   }

   /** A movie whose director is gone loads without one, belongs to no director, and saves with director id 0 */
   @Test
   public void keepsMovieWithoutDirector() throws Exception
   {
      MovieTO pointe = db.getMovie(5);
      assertNull(pointe.getDirector());
      // Director 7 has only movie 4. Movie 5 lost its director and is listed under none.
      assertArrayEquals(new int[] {4}, MoviesDataBaseTest.ids(db.getMoviesFromDirector(7, null)));
      db.setMovie(pointe);
      File movies = new File(System.getProperty("user.home"), "movies.txt");
      // Saving a movie with no director writes 0 as the director id.
      assertTrue(Files.readAllLines(movies.toPath()).contains("5\tLa Pointe courte\tLa Pointe courte\t1955\t0"));
   }
}
