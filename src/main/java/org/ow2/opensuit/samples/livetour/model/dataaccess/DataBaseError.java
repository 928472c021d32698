package org.ow2.opensuit.samples.livetour.model.dataaccess;

/** Error raised by the database, with a code (1 for not found, 0 for a failed clone or save) */
public class DataBaseError extends Exception
{
   /** Serialization version */
   private static final long serialVersionUID = 1L;

   /** Error code */
   private int code;

   /** Creates an error with its code and message */
   public DataBaseError(int iCode, String iMessage)
   {
      // This message is what getMessage() returns, for example "Movie 99 not found.".
      super(iMessage);
      this.code = iCode;
   }

   /** Returns the error code */
   public int getCode()
   {
      return code;
   }
}
