/*
 * View saved state that carries, besides the parent state, a string-keyed map of Bundles. The
 * parcel constructor and writeToParcel share one layout: parent state, entry count, key array,
 * then Bundle array. CREATOR rebuilds instances from that layout.
 */
package app.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * An {@link AbsSavedState} that also keeps a {@link SimpleArrayMap} of {@link Bundle}s by key.
 */
public class BundleMapSavedState extends AbsSavedState {
  public static final Parcelable.Creator<BundleMapSavedState> CREATOR = new BundleMapSavedStateCreator();

  public final SimpleArrayMap<String, Bundle> bundles;

  /** Create state for a view with the given parcel. */
  public BundleMapSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);
    // Reads must follow the exact order used by writeToParcel: count, then keys, then bundles. The
    // arrays are pre-sized because readStringArray and readTypedArray fill an existing array.
    final int bundleCount = source.readInt();
    final String[] keys = new String[bundleCount];
    source.readStringArray(keys);
    final Bundle[] bundleArray = new Bundle[bundleCount];
    source.readTypedArray(bundleArray, Bundle.CREATOR);
    bundles = new SimpleArrayMap<>(bundleCount);
    // Keys and bundles are paired by index, so entry i of each array forms one map entry; a count
    // of zero yields an empty map.
    for (int i = 0; i < bundleCount; i++) {
      bundles.put(keys[i], bundleArray[i]);
    }
  }

  /**
   * Create a new state given a parent state.
   *
   * @param superState Parent state.
   */
  public BundleMapSavedState(Parcelable superState) {
    super(superState);
    // Starts with an empty map for callers to fill before the state is parcelled.
    bundles = new SimpleArrayMap<>();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    final int bundleCount = bundles.size();
    dest.writeInt(bundleCount);
    // The map is split into parallel arrays so keys and values keep matching positions when read
    // back.
    final String[] keys = new String[bundleCount];
    final Bundle[] bundleArray = new Bundle[bundleCount];
    for (int i = 0; i < bundleCount; i++) {
      keys[i] = bundles.keyAt(i);
      bundleArray[i] = bundles.valueAt(i);
    }
    dest.writeStringArray(keys);
    dest.writeTypedArray(bundleArray, 0);
  }

  @Override
  public String toString() {
    // The text includes the identity hash in hex and the map's own string form.
    return StringDecoderB.decodeTextReverse("", (short) (SeedGenerator.getSeedInt() ^ 0xffffa46d))
        + Integer.toHexString(System.identityHashCode(this))
        + ReflectionHelper.decodeStringA("", (short) (MersenneTwister.nextInt() ^ 0x3b0a))
        + bundles
        + AppHelper.decodeString("", (short) (KeyProviderD2.getKey() ^ 0xffffd343));
  }
}
