package com.galnoto.shukran;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.galnoto.shukran.utils.ConfigurationManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import apiserver.ShukranApiServer;

import static org.robolectric.Shadows.shadowOf;

/** What the tests and the start command's host share. */
public final class TestSupport {
    /** The setting that points the app's HTTP calls at the API stand-in (read by RetrofitManager). */
    public static final String API_SETTING = "shukran.api.url";

    private TestSupport() {
    }

    /**
     * Starts the API stand-in on a copy of stubs/api-data in which each (path, json) pair of overrides replaces
     * or adds a file (a null json removes it), and points the app at it.
     */
    public static ShukranApiServer startApi(String... overrides) throws IOException {
        // Every call gets a fresh temporary copy, so overrides never change stubs/api-data. That
        // path is relative to the working directory.
        Path data = Files.createTempDirectory("api-data");
        Path sample = new File("stubs/api-data").toPath();
        try (Stream<Path> files = Files.walk(sample)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // Files.walk yields each directory before its contents, so parents exist before
                // their files are copied.
                Path copy = data.resolve(sample.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(file, copy);
                }
            }
        }
        // Overrides come in pairs, and an odd count throws ArrayIndexOutOfBoundsException.
        // Removing a file that is not in the copy throws NoSuchFileException.
        for (int i = 0; i < overrides.length; i += 2) {
            Path file = data.resolve(overrides[i]);
            Files.createDirectories(file.getParent());
            if (overrides[i + 1] == null) {
                Files.delete(file);
            } else {
                Files.write(file, overrides[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        ShukranApiServer server = new ShukranApiServer(data.toFile()).start();
        System.setProperty(API_SETTING, server.baseUrl());
        return server;
    }

    /** Stores a member's token the way sign-in does. */
    public static void signIn(String accessToken) {
        Context context = RuntimeEnvironment.getApplication();
        ConfigurationManager.getInstance().init(context);
        ConfigurationManager.getInstance().setTemporaryAuthData("Bearer", accessToken);
    }

    /** Runs the main looper until the app has been quiet (no queued work, no HTTP answer arriving) for 300 ms. */
    public static void settle() {
        long deadline = System.currentTimeMillis() + 10000;
        int quiet = 0;
        // 15 quiet checks 20 ms apart make the 300 ms. Any busy check resets the count. After 10 s
        // this returns without failing, even if work is still arriving.
        while (quiet < 15 && System.currentTimeMillis() < deadline) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
