package org.ow2.opensuit.samples.livetour.model.dataaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.ow2.opensuit.samples.livetour.model.to.MovieTO;
import org.ow2.opensuit.samples.livetour.model.to.PersonTO;

/** Tests that each edit changes the store and rewrites its file in the home folder */
public class MoviesDataBaseEditTest
{
   /** Home folder of this test */
   private static File home;

   /** Store under test */
   private static MoviesDataBase db;

   /** Points the home folder at a fresh folder, then loads the bundled data */
   @BeforeClass
   public static void load() throws Exception
   {
      // A fresh folder under target, so the edits never touch a real home folder or another run's
      // files.
      home = Files.createTempDirectory(new File("target").toPath(), "home").toFile();
      // This must be set before getDataBase(), since the store reads and rewrites its files in
      // this folder.
      System.setProperty("user.home", home.getPath());
      db = MoviesDataBase.getDataBase();
   }

   /** Returns the lines of a file of the home folder */
   private static List<String> lines(String iName) throws Exception
   {
      return Files.readAllLines(new File(home, iName).toPath());
   }

   /** Job 4: add gives a new id on the object passed in, then update and remove, each saved */
   @Test
   public void editsMovies() throws Exception
   {
      MovieTO movie = new MovieTO();
      movie.setFrenchTitle("Orange mecanique");
      movie.setOriginalTitle("A Clockwork Orange");
      movie.setDirector(db.getDirector(2));
      // The id is still 0, so this adds the movie and writes the new id onto this same object.
      db.setMovie(movie);
      int id = movie.getId();
      assertTrue(id > 0);
      // 10 bundled movies plus the one added.
      assertEquals(11, db.countAllMovies());
      // The release-date field is empty because none is set yet. The last field is director id 2.
      assertTrue(lines("movies.txt").contains(id + "\tOrange mecanique\tA Clockwork Orange\t\t2"));

      movie.setReleaseDate(new SimpleDateFormat("yyyy").parse("1971"));
      // The id is now set, so this updates in place: the count stays 11 and the line gets 1971.
      db.setMovie(movie);
      assertEquals(11, db.countAllMovies());
      assertTrue(lines("movies.txt").contains(id + "\tOrange mecanique\tA Clockwork Orange\t1971\t2"));

      db.removeMovie(id);
      assertEquals(10, db.countAllMovies());
      assertEquals(11, lines("movies.txt").size());
      try
      {
         db.getMovie(id);
         fail();
      }
      catch (DataBaseError e)
      {
         // A removed id is reported like any unknown id.
         assertEquals("Movie " + id + " not found.", e.getMessage());
      }
   }

   /** Job 9: add, update and remove a director; an unknown death date is saved as an empty last field */
   @Test
   public void editsDirectors() throws Exception
   {
      // Locale.US makes month names parse and format in English whatever the default locale,
      // matching the saved lines.
      SimpleDateFormat format = new SimpleDateFormat("d MMMM yyyy", Locale.US);
      PersonTO director = new PersonTO();
      director.setName("Agnes Varda");
      director.setNationality("French");
      director.setBirth(format.parse("30 May 1928"));
      db.setDirector(director);
      // The id is taken from the store's copy, found by a lower-case part of the name.
      director = db.searchDirectorByName("varda", null)[0];
      int id = director.getId();
      assertNull(director.getDeath());
      // An unknown death date still leaves the tab before it, giving an empty last field.
      assertTrue(lines("directors.txt").contains(id + "\tAgnes Varda\tFrench\t30 May 1928\t"));

      director.setDeath(format.parse("29 March 2019"));
      db.setDirector(director);
      // 5 bundled directors plus the one added. The update does not add another.
      assertEquals(6, db.countAllDirectors());
      assertTrue(lines("directors.txt").contains(id + "\tAgnes Varda\tFrench\t30 May 1928\t29 March 2019"));

      db.removeDirector(id);
      assertEquals(5, db.countAllDirectors());
      // The whole file text is checked, so no line may still hold the name after removal.
      assertFalse(lines("directors.txt").toString().contains("Varda"));
   }
}
