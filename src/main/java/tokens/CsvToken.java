/*
 * Holds one non-null string, tests whether it appears in a comma-separated list, and compares by
 * that string.
 */
package tokens;

public final class CsvToken {
   public final String value;

   public CsvToken(String value) {
      // Null is rejected so equals, hashCode and containsToken can use value without checks.
      if (value != null) {
         this.value = value;
      } else {
         throw new IllegalArgumentException();
      }
   }

   public final boolean containsToken(String list) {
      // Every space is stripped first, so "a, b" matches token "b", and a value that contains a
      // space never matches.
      list = list.replaceAll(" ", "");

      for(String token : list.split(",")) {
         if (this.value.equals(token)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && CsvToken.class == other.getClass()) {
         CsvToken token = (CsvToken)other;
         return this.value.equals(token.value);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      return this.value;
   }
}
