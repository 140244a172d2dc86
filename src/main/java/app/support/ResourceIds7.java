/*
 * Holds integer resource ids as public constants, each named after its own value so that the name
 * always shows the number. Every value lies between 2131230728 and 2131230874, that is 0x7F080008
 * to 0x7F08009A. All of them therefore share the package byte 0x7F and the type byte 0x08 of the
 * Android id layout and differ only in the low 16-bit entry index. Every field except
 * resourceId2131230860 is a compile-time constant, which javac copies into the classes that read
 * it.
 */
package app.support;

public final class ResourceIds7 {
  /**
   * 2131230746 is 0x7F08001A, entry index 26. Declarations are not sorted by value, so look up a
   * constant by searching for its name.
   */
  public static final int resourceId2131230746 = 2131230746;
  
  /**
   * Because this is a constant variable, a changed value here reaches already compiled callers
   * only after they are rebuilt.
   */
  public static final int resourceId2131230782 = 2131230782;
  
  /**
   * 2131230869 is 0x7F080095, entry index 149.
   */
  public static final int resourceId2131230869 = 2131230869;
  
  public static final int resourceId2131230774 = 2131230774;
  
  /**
   * 2131230810 is 0x7F08005A, entry index 90.
   */
  public static final int resourceId2131230810 = 2131230810;
  
  public static final int resourceId2131230744 = 2131230744;
  
  public static final int resourceId2131230780 = 2131230780;
  
  public static final int resourceId2131230867 = 2131230867;
  
  public static final int resourceId2131230767 = 2131230767;
  
  public static final int resourceId2131230803 = 2131230803;
  
  public static final int resourceId2131230757 = 2131230757;
  
  public static final int resourceId2131230793 = 2131230793;
  
  /**
   * 2131230874 is the largest value here, 0x7F08009A, entry index 154.
   */
  public static final int resourceId2131230874 = 2131230874;
  
  public static final int resourceId2131230749 = 2131230749;
  
  public static final int resourceId2131230785 = 2131230785;
  
  public static final int resourceId2131230865 = 2131230865;
  
  /**
   * 2131230728 is the smallest value here, 0x7F080008, entry index 8.
   */
  public static final int resourceId2131230728 = 2131230728;
  
  public static final int resourceId2131230769 = 2131230769;
  
  public static final int resourceId2131230863 = 2131230863;
  
  public static final int resourceId2131230805 = 2131230805;
  
  public static final int resourceId2131230736 = 2131230736;
  
  public static final int resourceId2131230750 = 2131230750;
  
  /**
   * 2131230848 is 0x7F080080, entry index 128.
   */
  public static final int resourceId2131230848 = 2131230848;
  
  public static final int resourceId2131230786 = 2131230786;
  
  public static final int resourceId2131230815 = 2131230815;
  
  public static final int resourceId2131230759 = 2131230759;
  
  public static final int resourceId2131230795 = 2131230795;
  
  public static final int resourceId2131230844 = 2131230844;
  
  public static final int resourceId2131230766 = 2131230766;
  
  public static final int resourceId2131230862 = 2131230862;
  
  public static final int resourceId2131230802 = 2131230802;
  
  public static final int resourceId2131230752 = 2131230752;
  
  public static final int resourceId2131230788 = 2131230788;
  
  public static final int resourceId2131230756 = 2131230756;
  
  public static final int resourceId2131230792 = 2131230792;
  
  /**
   * 2131230843 is 0x7F08007B, entry index 123. No constant here takes a value from 2131230816 to
   * 2131230842.
   */
  public static final int resourceId2131230843 = 2131230843;
  
  public static final int resourceId2131230765 = 2131230765;
  
  public static final int resourceId2131230801 = 2131230801;
  
  public static final int resourceId2131230751 = 2131230751;
  
  public static final int resourceId2131230855 = 2131230855;
  
  public static final int resourceId2131230787 = 2131230787;
  
  public static final int resourceId2131230871 = 2131230871;
  
  public static final int resourceId2131230742 = 2131230742;
  
  public static final int resourceId2131230778 = 2131230778;
  
  public static final int resourceId2131230813 = 2131230813;
  
  public static final int resourceId2131230754 = 2131230754;
  
  public static final int resourceId2131230856 = 2131230856;
  
  public static final int resourceId2131230790 = 2131230790;
  
  public static final int resourceId2131230872 = 2131230872;
  
  public static final int resourceId2131230731 = 2131230731;
  
  public static final int resourceId2131230753 = 2131230753;
  
  public static final int resourceId2131230789 = 2131230789;
  
  public static final int resourceId2131230730 = 2131230730;
  
  public static final int resourceId2131230764 = 2131230764;
  
  public static final int resourceId2131230861 = 2131230861;
  
  public static final int resourceId2131230800 = 2131230800;
  
  public static final int resourceId2131230735 = 2131230735;
  
  public static final int resourceId2131230770 = 2131230770;
  
  public static final int resourceId2131230806 = 2131230806;
  
  public static final int resourceId2131230868 = 2131230868;
  
  public static final int resourceId2131230761 = 2131230761;
  
  public static final int resourceId2131230797 = 2131230797;
  
  public static final int resourceId2131230768 = 2131230768;
  
  public static final int resourceId2131230804 = 2131230804;
  
  public static final int resourceId2131230772 = 2131230772;
  
  public static final int resourceId2131230808 = 2131230808;
  
  public static final int resourceId2131230747 = 2131230747;
  
  public static final int resourceId2131230783 = 2131230783;
  
  public static final int resourceId2131230870 = 2131230870;
  
  public static final int resourceId2131230740 = 2131230740;
  
  public static final int resourceId2131230776 = 2131230776;
  
  public static final int resourceId2131230866 = 2131230866;
  
  public static final int resourceId2131230729 = 2131230729;
  
  public static final int resourceId2131230760 = 2131230760;
  
  public static final int resourceId2131230859 = 2131230859;
  
  public static final int resourceId2131230796 = 2131230796;
  
  public static final int resourceId2131230733 = 2131230733;
  
  public static final int resourceId2131230745 = 2131230745;
  
  public static final int resourceId2131230847 = 2131230847;
  
  public static final int resourceId2131230781 = 2131230781;
  
  public static final int resourceId2131230812 = 2131230812;
  
  public static final int resourceId2131230743 = 2131230743;
  
  public static final int resourceId2131230779 = 2131230779;
  
  public static final int resourceId2131230814 = 2131230814;
  
  public static final int resourceId2131230758 = 2131230758;
  
  public static final int resourceId2131230858 = 2131230858;
  
  public static final int resourceId2131230794 = 2131230794;
  
  public static final int resourceId2131230763 = 2131230763;
  
  public static final int resourceId2131230799 = 2131230799;
  
  public static final int resourceId2131230741 = 2131230741;
  
  public static final int resourceId2131230777 = 2131230777;
  
  public static final int resourceId2131230846 = 2131230846;
  
  public static final int resourceId2131230775 = 2131230775;
  
  public static final int resourceId2131230811 = 2131230811;
  
  public static final int resourceId2131230755 = 2131230755;
  
  public static final int resourceId2131230857 = 2131230857;
  
  public static final int resourceId2131230791 = 2131230791;
  
  public static final int resourceId2131230873 = 2131230873;
  
  public static final int resourceId2131230748 = 2131230748;
  
  public static final int resourceId2131230784 = 2131230784;
  
  public static final int resourceId2131230845 = 2131230845;
  
  public static final int resourceId2131230771 = 2131230771;
  
  public static final int resourceId2131230864 = 2131230864;
  
  public static final int resourceId2131230807 = 2131230807;
  
  public static final int resourceId2131230737 = 2131230737;
  
  public static final int resourceId2131230773 = 2131230773;
  
  public static final int resourceId2131230809 = 2131230809;
  
  public static final int resourceId2131230739 = 2131230739;
  
  public static final int resourceId2131230762 = 2131230762;
  
  /**
   * It has no initializer and is assigned in the static block, so it is not a constant variable.
   * Readers load it at run time, and it cannot be used as a case label in a switch.
   */
  public static final int resourceId2131230860;
  
  public static final int resourceId2131230798 = 2131230798;
  
  public static final int resourceId2131230734 = 2131230734;
  
  static {
    // Runs once, when the class is initialized. Reading this field triggers that, but reading the
    // inlined constants does not.
    resourceId2131230860 = 2131230860;
  }
}
