/*
 * Holds fifteen int ID constants; all are literals except idFoxtrot.
 */
package app.support;

public final class ResourceIds5 {
   public static final int idAlpha = 2131361809;
   public static final int idBravo = 2131361792;
   public static final int idCharlie = 2131361799;
   public static final int idDelta = 2131361807;
   public static final int idEcho = 2131361795;
   /**
    * Blank final assigned in the static initializer, so unlike the others it is not a compile-time
    * constant: it is not inlined into other classes and cannot be a switch case label.
    */
   public static final int idFoxtrot;
   public static final int idGolf = 2131361798;
   public static final int idHotel = 2131361805;
   public static final int idIndia = 2131361793;
   public static final int idJuliet = 2131361796;
   public static final int idKilo = 2131361808;
   public static final int idLima = 2131361806;
   public static final int idMike = 2131361803;
   public static final int idNovember = 2131361804;
   public static final int idOscar = 2131361797;

   static {
      idFoxtrot = 2131361794;
   }
}
