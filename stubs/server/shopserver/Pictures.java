package shopserver;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** PNGs drawn by the server: a plain shape for any picture path, a QR-style code for a share scene. */
final class Pictures {
    private Pictures() {
    }

    /** A solid background with a lighter disc, its colour taken from the path. */
    static byte[] png(String path) {
        int h = path.hashCode();
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color c = Color.getHSBColor((h & 0xff) / 255f, 0.55f, 0.85f);
        g.setColor(c);
        g.fillRect(0, 0, 240, 240);
        g.setColor(c.brighter());
        g.fillOval(50, 50, 140, 140);
        g.dispose();
        return encode(img);
    }

    /** 29 x 29 modules of 8 px: three finder squares and data modules from the scene's SHA-256. */
    static byte[] qr(String scene) {
        byte[] bits;
        try {
            bits = MessageDigest.getInstance("SHA-256").digest(scene.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        int n = 29, px = 8, q = 4;
        BufferedImage img = new BufferedImage((n + 2 * q) * px, (n + 2 * q) * px, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.BLACK);
        for (int y = 0; y < n; y++)
            for (int x = 0; x < n; x++) {
                boolean finder = (x < 8 && y < 8) || (x >= n - 8 && y < 8) || (x < 8 && y >= n - 8);
                int k = y * n + x, bit = (bits[k / 8 % bits.length] >> (k % 8)) & 1;
                if (finder ? isFinder(x % (n - 7), y % (n - 7)) : (bit ^ (k / 256 & 1)) == 1)
                    g.fillRect((x + q) * px, (y + q) * px, px, px);
            }
        g.dispose();
        return encode(img);
    }

    private static boolean isFinder(int x, int y) {
        if (x > 6 || y > 6) return false;
        int ring = Math.min(Math.min(x, y), Math.min(6 - x, 6 - y));
        return ring != 1;
    }

    private static byte[] encode(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
