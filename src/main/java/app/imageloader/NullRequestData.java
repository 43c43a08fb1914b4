/*
 * Marker implementing AlphabetSelectionListener, told apart by an int type; DEFAULT is the type-0
 * instance, whose toString returns a fixed class-name string while other types use Object's.
 */
package app.imageloader;

public final class NullRequestData implements AlphabetSelectionListener {
   public static final NullRequestData DEFAULT;
   static {
      NullRequestData nullRequestData = new NullRequestData(0);
      DEFAULT = nullRequestData;
   }
   public final int type;
   public NullRequestData(int i) {
      this.type = i;
   }
   @Override
   public String toString() {
      switch(this.type) {
         case 0:
            return "coil.request.NullRequestData";
         default:
         return super.toString();
      }
   }
}
