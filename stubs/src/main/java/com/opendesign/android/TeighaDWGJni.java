// Stand-in for the Teigha DWG engine's JNI entry points (a renderer in the real SDK). Plain: open accepts a
// readable file that starts with a DWG version magic ("AC10"), one layer "0", layout "Model"; pen/mark/cross
// calls keep their marks, calcLength/calcArea compute from the picked points, saveDwg writes; nothing is rendered.
// Screen points map to drawing points through the view kept by viewTranslate/viewScale/viewExtent.
package com.opendesign.android;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TeighaDWGJni {

    /** A kept mark: "pen", "text" or "cloud", its drawing points and its text. */
    public static class Mark {
        public final int id;
        public final String type;
        public final String text;
        public final List<float[]> points = new ArrayList<>();

        Mark(int id, String type, String text) {
            this.id = id;
            this.type = type;
            this.text = text;
        }
    }

    public static String supportPath;
    public static String openPath;
    private static byte[] content;

    public static float scale = 1f, offsetX, offsetY, orbitX, orbitY, rotation;
    public static int regens;
    public static final Map<String, Integer> layers = new LinkedHashMap<>();
    private static int layerCursor;
    public static int layout;
    public static int renderMode;

    public static String markUser;
    public static int markColor;
    public static final List<Mark> marks = new ArrayList<>();
    public static final List<float[]> crosses = new ArrayList<>();
    public static final List<float[]> picks = new ArrayList<>();
    private static int nextId;
    private static Mark stroke;
    private static float[] textAnchor;

    /**
     * Only keeps the path and answers true; no engine is started.
     */
    public static boolean init(String path) {
        supportPath = path;
        return true;
    }

    public static void finit() {
        supportPath = null;
    }

    public static boolean open(String path) {
        close();
        try (FileInputStream in = new FileInputStream(path)) {
            byte[] magic = new byte[4];
            if (in.read(magic) != 4 || !"AC10".equals(new String(magic, StandardCharsets.US_ASCII)))
                return false;
            // The whole file is kept as bytes and never parsed, so open adds layer "0" alone,
            // whatever the drawing holds.
            content = Files.readAllBytes(new File(path).toPath());
        } catch (Exception e) {
            return false;
        }
        openPath = path;
        layers.put("0", 1);
        return true;
    }

    /**
     * Same as open here; there is no separate safe mode.
     */
    public static boolean openSafe(String path) {
        return open(path);
    }

    public static void close() {
        openPath = null;
        content = null;
        scale = 1f;
        offsetX = offsetY = orbitX = orbitY = rotation = 0f;
        regens = layerCursor = layout = renderMode = 0;
        layers.clear();
        marks.clear();
        crosses.clear();
        picks.clear();
        stroke = null;
        textAnchor = null;
    }

    /**
     * Writes the opened bytes back, then one text line per mark, so marks are not stored as
     * drawing entities.
     */
    public static boolean saveDwg() {
        if (openPath == null)
            return false;
        try (FileOutputStream out = new FileOutputStream(openPath)) {
            out.write(content);
            for (Mark m : marks)
                out.write(("\n" + m.type + " " + (m.text == null ? "" : m.text)).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // view

    private static float[] toDrawing(float x, float y) {
        return new float[]{(x - offsetX) / scale, (y - offsetY) / scale};
    }

    public static void viewTranslate(float dx, float dy) {
        offsetX += dx;
        offsetY += dy;
    }

    public static void viewScale(float factor) {
        scale *= factor;
    }

    public static void viewExtent() {
        scale = 1f;
        offsetX = offsetY = 0f;
    }

    /**
     * Only counts calls; nothing is redrawn.
     */
    public static void viewRegen() {
        regens++;
    }

    public static boolean viewCanRotate() {
        // only model space turns
        return layout == 0;
    }

    public static void viewOrbit(float x, float y) {
        orbitX += x;
        orbitY += y;
    }

    public static void viewRotate(float angle) {
        rotation += angle;
    }

    /** One "name#state" record per call, then "" (and the next call starts over). */
    public static String viewGetLayer() {
        if (layerCursor >= layers.size()) {
            layerCursor = 0;
            return "";
        }
        Map.Entry<String, Integer> e = new ArrayList<>(layers.entrySet()).get(layerCursor++);
        return e.getKey() + "#" + e.getValue();
    }

    public static void viewSetLayer(String name, int state) {
        if (layers.containsKey(name))
            layers.put(name, state);
    }

    /**
     * Always "Model" alone, whatever the file holds.
     */
    public static String viewGetLayouts() {
        return "Model";
    }

    public static int viewGetCurrLayout() {
        return layout;
    }

    public static void viewSetLayout(int index) {
        layout = index;
    }

    public static int viewGetRenderMode() {
        return renderMode;
    }

    public static void viewSetRenderMode(int mode) {
        renderMode = mode;
    }

    // measuring

    public static void crossFirst(float x, float y) {
        picks.clear();
        picks.add(toDrawing(x, y));
    }

    public static void crossNext(float x, float y) {
        picks.add(toDrawing(x, y));
    }

    public static void crossClosed(float x, float y) {
        picks.add(toDrawing(x, y));
    }

    public static void crossEnd() {
        picks.clear();
    }

    /** Length of the picked polyline. */
    public static float calcLength(float x, float y) {
        float len = 0f;
        for (int i = 1; i < picks.size(); i++)
            len += (float) Math.hypot(picks.get(i)[0] - picks.get(i - 1)[0], picks.get(i)[1] - picks.get(i - 1)[1]);
        return len;
    }

    /** Area of the picked polygon. */
    public static float calcArea(float x, float y) {
        float sum = 0f;
        for (int i = 0; i < picks.size(); i++) {
            float[] a = picks.get(i), b = picks.get((i + 1) % picks.size());
            sum += a[0] * b[1] - b[0] * a[1];
        }
        return Math.abs(sum) / 2f;
    }

    // marks

    public static void markSetInfo(String user, int color) {
        markUser = user;
        markColor = color;
    }

    public static void penDown(float x, float y) {
        stroke = new Mark(nextId++, "pen", null);
        stroke.points.add(toDrawing(x, y));
    }

    public static void penMove(float x, float y) {
        if (stroke != null)
            stroke.points.add(toDrawing(x, y));
    }

    public static void penUp(float x, float y) {
        if (stroke == null)
            return;
        stroke.points.add(toDrawing(x, y));
        marks.add(stroke);
        stroke = null;
    }

    public static void markCross(float x, float y) {
        crosses.add(toDrawing(x, y));
    }

    public static void markCrossClear() {
        crosses.clear();
    }

    public static void markTextFirst(float x, float y) {
        textAnchor = toDrawing(x, y);
    }

    /**
     * screenHeight is ignored; no text size is kept.
     */
    public static void markTextSecond(String text, float x, float y, float screenHeight) {
        Mark m = new Mark(nextId++, "text", text);
        if (textAnchor != null)
            m.points.add(textAnchor);
        m.points.add(toDrawing(x, y));
        marks.add(m);
        textAnchor = null;
    }

    /** Adds a cloud mark from its picks and answers its info ("x,y,z|..." points). */
    public static String markCloudText(String text, float x1, float y1, float x2, float y2, float x3, float y3,
                                       float textX, float textY, int a, int b, int c, float screenHeight) {
        StringBuilder info = new StringBuilder();
        for (float[] p : new float[][]{{x1, y1}, {x2, y2}, {x3, y3}, {textX, textY}}) {
            float[] d = toDrawing(p[0], p[1]);
            if (info.length() > 0)
                info.append('|');
            info.append(String.format(Locale.US, "%.3f,%.3f,0.000", d[0], d[1]));
        }
        markCloudTextByInfo(text, info.toString(), 0, (int) screenHeight);
        return info.toString();
    }

    /** Adds a cloud mark from an info string; its "x,y,z" fields are the points. */
    public static void markCloudTextByInfo(String text, String info, int size, int screenHeight) {
        Mark m = new Mark(nextId++, "cloud", text);
        for (String field : info.split("\\|")) {
            String[] xyz = field.split(",");
            if (xyz.length >= 2)
                m.points.add(new float[]{Float.parseFloat(xyz[0]), Float.parseFloat(xyz[1])});
        }
        marks.add(m);
    }

    /** Deletes the mark with a point within 20 px of (x, y); answers its id, or -1. */
    public static int markDel(float x, float y) {
        float[] d = toDrawing(x, y);
        for (Mark m : marks) {
            for (float[] p : m.points) {
                if (Math.hypot(p[0] - d[0], p[1] - d[1]) * scale <= 20f) {
                    marks.remove(m);
                    return m.id;
                }
            }
        }
        return -1;
    }
}
