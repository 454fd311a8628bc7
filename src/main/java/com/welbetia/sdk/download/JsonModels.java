package com.welbetia.sdk.download;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Models to and from JSON (by their fields, through Gson), and the text files they are kept in. */
public class JsonModels {
    private static final Gson gson = new Gson();
    public static final Storage storage = new Storage();

    public static Object fromJson(JSONObject json, Class<?> type) {
        return gson.fromJson(json.toString(), type);
    }

    public static String toJson(Object model) {
        return gson.toJson(model);
    }

    public static class Storage {
        public String readText(File file) throws IOException {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }

        public void writeText(File file, String text) throws IOException {
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
