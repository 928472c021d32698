/*
 * Loads the movie store, takes either every movie or only those whose title holds the first
 * argument, sorts them by original title and prints each with its release year and director name.
 */
import java.text.SimpleDateFormat;

import org.ow2.opensuit.samples.livetour.model.dataaccess.MoviesDataBase;
import org.ow2.opensuit.samples.livetour.model.dataaccess.RequestOptions;
import org.ow2.opensuit.samples.livetour.model.to.MovieTO;

/** Prints the movies sorted by original title, or those whose title holds the given word */
public class ListMovies
{
   /** Entry point */
   public static void main(String[] iArgs) throws Exception
   {
      MoviesDataBase database = MoviesDataBase.getDataBase();
      RequestOptions options = new RequestOptions();
      options.setSortCriteria(MoviesDataBase.SORT_BY_ORIGINAL_TITLE);
      // With no argument, all movies are listed; either way the same sort options apply.
      MovieTO[] movies = (iArgs.length > 0) ? database.searchMovieByTitle(iArgs[0], options) : database.getAllMovies(options);
      SimpleDateFormat year = new SimpleDateFormat("yyyy");
      for (int i = 0; i < movies.length; i++)
      {
         MovieTO movie = movies[i];
         // A null release date prints as "?" rather than a year.
         String released = (movie.getReleaseDate() == null) ? "?" : year.format(movie.getReleaseDate());
         System.out.println(movie.getOriginalTitle() + " (" + released + ") by " + movie.getDirector().getName());
      }
   }
}
