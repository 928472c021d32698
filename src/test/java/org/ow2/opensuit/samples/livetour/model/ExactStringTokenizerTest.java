package org.ow2.opensuit.samples.livetour.model;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** Tests the field splitting that the loader rests on */
public class ExactStringTokenizerTest
{
   /** Empty fields, a trailing one included, are kept and nothing is trimmed */
   @Test
   public void keepsEveryField()
   {
      // The doubled tab gives an empty field, spaces are kept, and the trailing tab adds an empty
      // last field.
      assertArrayEquals(new String[] {"1", "", " a b ", ""}, ExactStringTokenizer.split("1\t\t a b \t", '\t'));
      // An empty line gives one empty field, not an empty array.
      assertArrayEquals(new String[] {""}, ExactStringTokenizer.split("", '\t'));
   }
}
