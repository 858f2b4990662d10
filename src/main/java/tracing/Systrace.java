/*
 * Maps a tracing API with tags, listeners and scopes onto androidx TraceCompat, which works only
 * with section names, cookies and counters. Synchronous sections nest on the calling thread, so
 * each beginSection needs a matching endSection or endTracing on that same thread; async sections
 * are keyed by name and cookie instead.
 */
package tracing;

import com.facebook.systrace.TraceListener;

import androidx.core.os.TraceCompat;

/**
 * Forwards trace calls to {@link TraceCompat}; tags are ignored and trace listeners are not kept.
 */
public class Systrace {
    /**
     * Each scope carries a one-character symbol set through its constructor.
     */
    public enum Scope {
        THREAD('t'),
        PROCESS('p'),
        GLOBAL('g');

        private final char mSymbol;

        Scope(char symbol) {
            mSymbol = symbol;
        }
    }

    /**
     * Only the name reaches TraceCompat, so two calls that differ only in tag or arg produce
     * identical sections.
     */
    public static void beginSection(long tag, String name, int arg) {
        TraceCompat.beginSection(name);
    }

    public static void beginSectionWithArg(long tag, String name, int arg, long dontCare) {
        Systrace.beginSection(tag, name, arg);
    }

    /**
     * Closes the innermost open section on this thread whatever name is given, so a mismatched
     * name still ends the section opened last.
     */
    public static void endSection(long tag, String name) {
        TraceCompat.endSection();
    }

    public static void beginAsyncSection(long tag, String name, int cookie) {
        Systrace.beginAsyncSectionRaw(tag, name, cookie);
    }

    /**
     * The cookie separates concurrent async sections that share a name; the tag is dropped.
     */
    public static void beginAsyncSectionRaw(long tag, String name, int cookie) {
        TraceCompat.beginAsyncSection(name, cookie);
    }

    public static void beginAsyncSectionWithArg(long tag, String name, int cookie, long dontCare) {
        Systrace.beginAsyncSectionRaw(tag, name, cookie);
    }

    /**
     * Ends a section exactly as endSection does, so calling both for one begin would close an
     * extra enclosing section.
     */
    public static void endTracing(long tag) {
        TraceCompat.endSection();
    }

    /**
     * Returns false for every tag, so callers that only emit trace data while tracing is on will
     * skip it.
     */
    public static boolean isTracing(long tag) {
        return false;
    }

    public static void addTraceListener(TraceListener listener) {
    }

    public static void recordCounter(long tag, String name, int count) {
        Systrace.recordCounterRaw(tag, name, count);
    }

    /**
     * The count goes straight to TraceCompat.setCounter under the given name; the tag is ignored.
     */
    public static void recordCounterRaw(long tag, String name, int count) {
        TraceCompat.setCounter(name, count);
    }

    public static void registerAsyncScope(long tag, String scopeName, Scope scope) {

    }

    public static void removeTraceListener(TraceListener listener) {

    }
}
