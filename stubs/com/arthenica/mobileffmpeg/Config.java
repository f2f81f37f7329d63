/*
 * Stand-in for mobile-ffmpeg's Config (com.arthenica:mobile-ffmpeg, not served): runs Debian's
 * ffmpeg with the given arguments and returns its exit code.
 */
package com.arthenica.mobileffmpeg;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Config {

    public static final int RETURN_CODE_SUCCESS = 0;

    /** Runs ffmpeg with these arguments; its log is shown only when it fails. */
    public static int nativeFFmpegExecute(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-hide_banner");
        command.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(command)
                    .redirectErrorStream(true)
                    .redirectInput(new File("/dev/null"))
                    .start();
            ByteArrayOutputStream log = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                in.transferTo(log);
            }
            int code = process.waitFor();
            if (code != RETURN_CODE_SUCCESS) {
                System.err.println(command + "\n" + log);
            }
            return code;
        } catch (IOException e) {
            System.err.println(command + ": " + e);
            return 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 255;
        }
    }
}
