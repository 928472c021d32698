/*
 * Holds the paging and sorting settings read by the database queries; each setting has a sentinel
 * default meaning unset.
 */
package org.ow2.opensuit.samples.livetour.model.dataaccess;

/** Representation of a database request options */
public class RequestOptions
{
   private int firstResult = 0;

   /**
    * Integer.MAX_VALUE means no paging. hasPagination tests only this field, so setting
    * firstResult alone has no effect.
    */
   private int nbOfResults = Integer.MAX_VALUE;

   /**
    * Integer.MIN_VALUE means unsorted; any other value is matched against the database's SORT_BY_
    * constants.
    */
   private int sortCriteria = Integer.MIN_VALUE;

   private boolean sortAscendingly = true;

   public boolean hasPagination()
   {
      return (nbOfResults != Integer.MAX_VALUE);
   }

   public boolean hasSortOption()
   {
      return (sortCriteria != Integer.MIN_VALUE);
   }

   public int getFirstResult()
   {
      return firstResult;
   }

   public void setFirstResult(int firstResult)
   {
      this.firstResult = firstResult;
   }

   public int getNbOfResults()
   {
      return nbOfResults;
   }

   public void setNbOfResults(int nbOfResults)
   {
      this.nbOfResults = nbOfResults;
   }

   public boolean isSortAscendingly()
   {
      return sortAscendingly;
   }

   public void setSortAscendingly(boolean sortAscendingly)
   {
      this.sortAscendingly = sortAscendingly;
   }

   public int getSortCriteria()
   {
      return sortCriteria;
   }

   public void setSortCriteria(int sortColumn)
   {
      this.sortCriteria = sortColumn;
   }
}
