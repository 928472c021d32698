package org.ow2.opensuit.samples.livetour.model;

import java.util.ArrayList;

/** Splits a line into fields, keeping every field exactly as it stands, empty ones included */
public class ExactStringTokenizer
{
   /** Cuts the line at every separator; n separators always give n + 1 fields */
   public static String[] split(String iLine, char iSeparator)
   {
      ArrayList<String> fields = new ArrayList<String>();
      int start = 0;
      int end;
      // Each pass starts one past the last separator, so two separators in a row give an empty
      // field.
      while ((end = iLine.indexOf(iSeparator, start)) >= 0)
      {
         fields.add(iLine.substring(start, end));
         start = end + 1;
      }
      // The text after the last separator is always added, so an empty line gives one empty field.
      fields.add(iLine.substring(start));
      return fields.toArray(new String[fields.size()]);
   }
}
