/*
 * Loads a properties bundle of named colors for a look-and-feel theme and reads its entries as RGB
 * triples or integers. setBundle must succeed before any getter is called, because bundle stays
 * null until then, and each call replaces it. A file in the PATH directory takes priority, and the
 * classpath resource of the same name is the fallback.
 */
package jp.co.zaltefen.plaf;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import javax.swing.plaf.ColorUIResource;

/**
 * LFColorConfig
 */
public class LFColorConfig {

    private ResourceBundle bundle = null;

    private static final String PATH = "c:/temp/";

    /**
     * カラーセット
     * 
     * @param lfColorPrefix テーマ名
     */
    public void setBundle(String lfColorPrefix) {
        // e.g. the theme "Default" gives lfcolor_default.properties.
        String fileName = "lfcolor_" + lfColorPrefix.toLowerCase() + ".properties";
        try {
            String file = PATH + fileName;
            try (Reader reader = new FileReader(new File(file))) {
                bundle = new PropertyResourceBundle(reader);
            }
        } catch (Exception e) {
            try (InputStream in = getResource(fileName)) {
                bundle = new PropertyResourceBundle(in);
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    /**
     * クラスパス上のリソースをストリームとして取得する
     * 
     * @param filename リソース名
     * @return InputStream 見つからない場合はnull
     * @throws IOException
     */
    private static InputStream getResource(String filename) throws IOException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();

        // Looked up through the thread's context class loader, not this class's own loader.
        URL url = loader.getResource(filename);

        if (url == null) {
            return null;
        }

        // キャッシュを使わずに読み込む
        URLConnection urlc = url.openConnection();
        urlc.setUseCaches(false);
        return urlc.getInputStream();

    }

    /**
     * @return ResourceBundle
     */
    public ResourceBundle getBundle() {
        return bundle;
    }

    /**
     * @param lfColor キー
     * @return R
     */
    public int getRed(String lfColor) {
        // Entries take the form "r,g,b" and index 0 is red, e.g. " 12, 34, 56" gives 12 after
        // trimming; a missing key or fewer parts throws.
        return Integer.parseInt(bundle.getString(lfColor).split(",")[0].trim());
    }

    /**
     * @param lfColor キー
     * @return G
     */
    public int getGreen(String lfColor) {
        return Integer.parseInt(bundle.getString(lfColor).split(",")[1].trim());
    }

    /**
     * @param lfColor キー
     * @return B
     */
    public int getBlue(String lfColor) {
        return Integer.parseInt(bundle.getString(lfColor).split(",")[2].trim());
    }

    /**
     * @param key キー
     * @param defaultValue 既定値
     * @return Int
     */
    public int getInteger(String key, int defaultValue) {
        // Unlike the color getters, a missing key returns defaultValue, but a value that is
        // present and not numeric still throws.
        if (bundle.containsKey(key)) {
            return Integer.parseInt(bundle.getString(key).trim());
        } else {
            return defaultValue;
        }
    }

    /**
     * @param name キー
     * @return カラー情報
     */
    public ColorUIResource getColorByName(String name) {
        // The entry is split and parsed once per channel; ColorUIResource marks the color as one
        // installed by the UI.
        return new ColorUIResource(getRed(name), getGreen(name), getBlue(name));
    }
}
