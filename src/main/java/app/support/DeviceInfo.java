/*
 * Keeps process-wide screen width, height and density in static fields that callers set and that
 * getTileSize reads back. It also has three standalone device queries. One reads the GL maximum
 * texture size through a throwaway offscreen EGL context. One checks a system feature on small
 * screens. One Base64-encodes an installed package's first signature. The static fields are
 * unsynchronized and start at zero, so the setters must run before getTileSize is relied on.
 */
package app.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;

import java.nio.charset.StandardCharsets;

/**
 * This class manages device specific acts like screen size etc.
 *
 */
public class DeviceInfo {
    public static float density;
    public static int width;
    public static int height;

    /**
     * Builds a pbuffer surface and an ES 2 context only so that glGetIntegerv has a current
     * context to query.
     */
    public static int getMaxTextureSize() {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // The major and minor EGL versions are written into slots 0 and 1 of the same array.
        EGL14.eglInitialize(display, version, 0, version, 1);

        int[] configAttributes = {};
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // Asks for at most one config with an empty attribute list, and only configs[0] is used
        // afterwards.
        EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, configs.length,
                numConfigs, 0);

        EGLConfig config = configs[0];
        int[] surfaceAttributes = {};
        EGLSurface surface = EGL14.eglCreatePbufferSurface(display, config, surfaceAttributes, 0);

        // Requests a client version 2 context to match the GLES20 call below.
        int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        EGLContext context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, contextAttributes, 0);

        // The context must be current on this thread, or the integer query below has no context to
        // read from.
        EGL14.eglMakeCurrent(display, surface, surface, context);

        //find texture size
        int[] maxTextureSize = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);

        //return at least 2048
        return Math.max(maxTextureSize[0], 2048);
    }

    /**
     * Returns true only when the screen's shorter side is at most 240 density-independent pixels
     * and the package manager reports the feature whose name is derived below. It returns false if
     * density is zero.
     */
    public static boolean hasSmallScreenFeature() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        //noinspection ConstantConditions
        if (metrics != null && metrics.density != 0f) {
            float dpi = metrics.density;
            // The two salts, KeyTable.VALUES and the character index together derive each
            // character of the feature name.
            short s = (short) (BaseSalt.value() ^ 0xffffeb4b);
            short s1 = (short) (BaseSalt.value() ^ 0xffff9508);
            int[] o = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharMapper mapper = CharMapper.of(c);
                int code = mapper.decode(c);
                short[] key = KeyTable.VALUES;
                // Since + binds tighter than ^, the table entry is XORed with (s + s + n * s1)
                // before the decoded code is added.
                o[n] = mapper.encode((key[n % key.length] ^ s + s + n * s1) + code);
                n++;
            }
            String feature = new String(o, 0, n);
            // Measures the shorter side. For example, 720 by 1280 pixels at density 3.0 gives 720
            // / 3.0 = 240, which passes the 240 limit.
            if (width < height) {
                if (width / dpi <= 240 && EhsApplication.getInstance().getPackageManager().hasSystemFeature(feature)) {
                    return true;
                }
            } else if (height / dpi <= 240 && EhsApplication.getInstance().getPackageManager().hasSystemFeature(feature)) {
                return true;
            }
        }
        return false;
    }

    public static void setDensity(float density) {
        DeviceInfo.density = density;
    }

    public static float getDensity() {
        return DeviceInfo.density;
    }

    public static void setHeight(int height) {
        DeviceInfo.height = height;
    }

    public static int getHeight() {
        return DeviceInfo.height;
    }

    public static void setWidth(int width) {
        DeviceInfo.width = width;
    }

    public static int getWidth() {
        return DeviceInfo.width;
    }

    /**
     * Returns the Base64 text of the package's first signature with every match of a derived
     * pattern removed. On any exception, such as an unknown package, it logs the error and returns
     * null.
     */
    public static String getSignatureHash(Context context, String packageName) {
        try{
            Signature signature = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures[0];
            if (signature == null)
                return null;
            byte[] b = Base64.encode(signature.toByteArray(), Base64.DEFAULT);
            String hash = new String(b, StandardCharsets.UTF_8);
            short s = (short) (ShiftSalt.value() ^ 0x2803);
            int[] o = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharMapper mapper = CharMapper.of(c);
                int code = mapper.decode(c);
                short[] key = KeyTable.VALUES;
                o[n] = mapper.encode((key[n % key.length] ^ s + s + n) + code);
                n++;
            }
            String pattern = new String(o, 0, n);
            // replaceAll treats the derived text as a regular expression, not a literal.
            return hash.replaceAll(pattern, "");
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            short s2 = (short) (StepSalt.value() ^ 0xffffc286);
            short s3 = (short) (StepSalt.value() ^ 0xffffb6f1);
            int[] o = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharMapper mapper = CharMapper.of(c);
                // Each output character is the mapped code minus (n * s3 ^ s2), where n is the
                // character index.
                o[n] = mapper.encode(mapper.decode(c) - (n * s3 ^ s2));
                n++;
            }
            String message = builder.append(new String(o, 0, n)).append(e.toString()).toString();
            Log.d(TextDecoder.decode("", (short) (TagSalt.value() ^ 0xffffb2ae)), message);
        }
        return null;
    }

    /**
     * Picks a tile size from the stored width, height and density. A matrixSize of 1 uses the
     * ladder 8/10/15, and any other value uses 6/8/13. For example, 1080 by 1920 at density 3.0
     * with matrixSize 1 passes the 400, 2000 and 1000 checks and returns 15 because density is at
     * least 2.5.
     */
    public static int getTileSize(int matrixSize) {
        int width = DeviceInfo.getWidth();
        int height = DeviceInfo.getHeight();
        if (matrixSize != 1) {
            if (width < 400 || height < 400) return 6;
            if (width > 2000 || height > 2000) return 13;
            // This line is reached only when both sides are between 400 and 2000. If both are also
            // at most 1000, the base size is returned before density is checked.
            if (width <= 1000 && height <= 1000) return 6;
            if (DeviceInfo.getDensity() >= 2.5f) return 13;
            if (DeviceInfo.getDensity() >= 2f) return 8;
            return 6;
        }
        if (width < 400 || height < 400) return 8;
        if (width > 2000 || height > 2000) return 15;
        if (width <= 1000 && height <= 1000) return 8;
        if (DeviceInfo.getDensity() >= 2.5f) return 15;
        if (DeviceInfo.getDensity() >= 2.f) return 10;
        return 8;
    }
}
