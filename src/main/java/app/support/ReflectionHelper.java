package app.support;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the hidden-string and integrity-check machinery: its decoders return their text unchanged, its keys a fixed number; it finds no archives to check.
public class ReflectionHelper {
    public static String decode(String text, short arg1) {
        return text;
    }

    public static String decode(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeComplex(String text, short arg1) {
        return text;
    }

    public static String decodePair(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeString(String text, short arg1) {
        return text;
    }

    public static String decodeString(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeStringA(String text, short arg1) {
        return text;
    }

    public static String decodeStringAlt(String text, short arg1) {
        return text;
    }

    public static String decodeStringB(String text, short arg1) {
        return text;
    }

    public static String decodeStringB(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeStringKeyed(String text, short arg1) {
        return text;
    }

    public static String decodeStringMasked(String text, short arg1) {
        return text;
    }

    public static String decodeStringWithKey(String text, short arg1) {
        return text;
    }

    public static String decodeStringWithOffset(String text, short arg1) {
        return text;
    }

    public static String decodeStringXor(String text, short arg1) {
        return text;
    }

    public static String decodeSubShift(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeText(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeWithKey(String text, short arg1) {
        return text;
    }

    public static String decodeWithOffsets(String text, short arg1, short arg2) {
        return text;
    }

    public static List<String> getApkPaths() {
        return new ArrayList<>();
    }

    public static int mixValue(int arg0, long arg1) {
        return arg0;
    }

    public static String processHandshake(String text, short arg1, short arg2) {
        return text;
    }

    public static void triggerInit() {
    }

    public static String unmask(String text, short arg1) {
        return text;
    }

    public static String unscramble(String text, short arg1) {
        return text;
    }
}
