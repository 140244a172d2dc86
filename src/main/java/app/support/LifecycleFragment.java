/*
 * Headless fragment attached to a FragmentActivity that relays its lifecycle events to named
 * LifecycleCallback components. getOrCreate finds or adds the fragment for an activity, first
 * through a weak per-activity cache and then through the fragment manager by tag. Components
 * register through addComponent and receive lifecycle calls, activity results and dump output in
 * map order. Each component keeps its saved state in a sub-bundle under its tag.
 */
package app.support;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleFragment extends Fragment implements ActivityHost {
    /**
     * Bundle handed to the last onCreate, possibly null; read through savedStateOf.
     */
    public Bundle savedState;
    /**
     * Components keyed by tag; every dispatch loop walks this map, and the keys double as
     * sub-bundle names in saved state.
     */
    public Map<String, LifecycleCallback> callbacks = new ArrayMap<>();
    /**
     * Last stage reached: 0 before onCreate, then 1 created, 2 started, 3 resumed, 4 stopped, 5
     * destroyed.
     */
    public int state = 0;
    /**
     * Weak keys let a finished activity be collected, and the weak value lets its fragment be
     * collected too.
     */
    public static WeakHashMap<FragmentActivity, WeakReference<LifecycleFragment>> fragmentsByActivity = new WeakHashMap<>();

    public static int stateOf(LifecycleFragment fragment) {
        return fragment.state;
    }

    public static Bundle savedStateOf(LifecycleFragment fragment) {
        return fragment.savedState;
    }

    /**
     * Lookup order is the weak cache, then the fragment manager by tag, then a newly added
     * fragment; whichever is found is cached for this activity before returning.
     */
    public static LifecycleFragment getOrCreate(FragmentActivity activity) {
        LifecycleFragment fragment;
        // Decode the tag under which the fragment is registered
        short seed = (short)(SeedGenerator.getSeedInt() ^ 0xffffc7ed);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharShifter shifter = CharShifter.forChar(ch);
            codes[index] = shifter.fromOffset(shifter.toOffset(ch) - (seed + seed + seed + index));
            index++;
        }
        String str = new String(codes, 0, index);
        WeakReference<LifecycleFragment> weakFragment = fragmentsByActivity.get(activity);
        if (weakFragment != null && (fragment = weakFragment.get()) != null) {
            return fragment;
        }
        try {
            // A fragment of another class under the same tag fails the cast, which is rethrown as
            // IllegalStateException keeping the cause.
            fragment = (LifecycleFragment)activity.getSupportFragmentManager().findFragmentByTag(str);
        }
        catch (ClassCastException e) {
            throw new IllegalStateException(ReflectionHelper.decodeStringB("", (short)(SaltSource.next() ^ 0xffffc33c)), e);
        }
        // A fragment being removed counts as absent, so a new one is added in its place.
        if (fragment == null || fragment.isRemoving()) {
            fragment = new LifecycleFragment();
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            try {
                // Any exception from runTasks is dropped, so the fragment transaction still runs.
                PrefetchHelper.runTasks();
            } catch (Exception q) {
            }
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add((Fragment)fragment, str);
            // commitAllowingStateLoss lets the add proceed even after the activity saved its
            // state; commits execute later, so a repeated call finds this fragment through the
            // cache entry written next.
            transaction.commitAllowingStateLoss();
        }
        fragmentsByActivity.put(activity, new WeakReference<LifecycleFragment>(fragment));
        return fragment;
    }

    @Override // androidx.fragment.app.Fragment
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
        Iterator<LifecycleCallback> iterator = this.callbacks.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().dump(prefix, fd, writer, args);
        }
    }

    @Override
    public final Activity getActivity2() {
        return getActivity();
    }

    @Override
    public final <T extends LifecycleCallback> T getComponent(String name, Class<T> clazz) {
        // Yields null when nothing is registered under name; Class.cast throws ClassCastException
        // when the stored component is not a T.
        return clazz.cast(this.callbacks.get(name));
    }

    @Override
    public final void addComponent(String tag, LifecycleCallback callback) {
        // Tags must be unique: a repeat registration throws IllegalArgumentException whose message
        // contains the tag, and the map is left unchanged.
        if (this.callbacks.containsKey(tag)) {
            short seed = (short)(KeyProviderD3.nextToken() ^ 0xffffebb9);
            StringBuilder sb2 = new StringBuilder(String.valueOf(tag).length() + 59);
            sb2.append(ZipCrcChecker.decodeXorMix("", seed));
            sb2.append(tag);
            short seed2 = (short)(SeedGenerator.getSeedInt() ^ 0xffff8660);
            sb2.append(ReflectionHelper.decodeStringWithKey("", seed2));
            throw new IllegalArgumentException(sb2.toString());
        }
        this.callbacks.put(tag, callback);
        // Before onCreate the component just waits in the map for onCreate's loop. After that, a
        // CallbackTask carrying this fragment, the component and its tag is posted to the main
        // looper, so it runs later rather than inside this call.
        if (this.state > 0) {
            Looper looper = Looper.getMainLooper();
            new LooperHandler(looper).post(new CallbackTask(this, callback, tag));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Iterator<LifecycleCallback> iterator = this.callbacks.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.state = 1;
        this.savedState = savedInstanceState;
        // Each component gets the sub-bundle saved under its own tag, or null on first creation or
        // when that key is missing.
        for (Map.Entry<String, LifecycleCallback> cb : this.callbacks.entrySet()) {
            String key = cb.getKey();
            LifecycleCallback value = cb.getValue();
            Bundle bundle = savedInstanceState != null ? savedInstanceState.getBundle(key) : null;
            value.onCreate(bundle);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        this.state = 5;
        Iterator<LifecycleCallback> iterator = this.callbacks.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().onDestroy();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        this.state = 3;
        Iterator<LifecycleCallback> iterator = this.callbacks.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().onResume();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState == null) {
            return;
        }
        for (Map.Entry<String, LifecycleCallback> cb : this.callbacks.entrySet()) {
            String key = cb.getKey();
            LifecycleCallback value = cb.getValue();
            Bundle bundle = new Bundle();
            // Each component writes into its own fresh Bundle, so keys from different components
            // never collide, and onCreate later hands it back by tag.
            value.onSaveInstanceState(bundle);
            outState.putBundle(key, bundle);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        // The stage is updated before the components run, so stateOf called from inside one of
        // them already reports the new stage.
        this.state = 2;
        Iterator<LifecycleCallback> iterator = this.callbacks.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().onStart();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        super.onStop();
        this.state = 4;
        Iterator<LifecycleCallback> iterator = this.callbacks.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().onStop();
        }
    }
}
