// Stands in for the app's real backend, which can't be had here: draws the PNGs that the
// replacement serves (image captchas and plain placeholder pictures). Digits are drawn as
// seven-segment strokes, so no font has to be installed.
package backend;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;
import javax.imageio.ImageIO;

final class Images {
    // Segments a..g of each digit: top, top right, bottom right, bottom, bottom left, top left, middle.
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private Images() {
    }

    /** A captcha picture of the digits, each slightly moved and coloured, over noise lines. */
    static byte[] captcha(String digits, Random random) {
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = start(image, new Color(0xF3F6FA));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(150 + random.nextInt(80), 150 + random.nextInt(80), 150 + random.nextInt(80)));
            g.setStroke(new BasicStroke(1.5f));
            g.drawLine(random.nextInt(120), random.nextInt(44), random.nextInt(120), random.nextInt(44));
        }
        for (int i = 0; i < digits.length(); i++) {
            g.setColor(new Color(random.nextInt(120), random.nextInt(120), 60 + random.nextInt(120)));
            digit(g, digits.charAt(i) - '0', 10 + i * 27 + random.nextInt(5), 6 + random.nextInt(6), 16, 26);
        }
        return png(image);
    }

    /** A solid placeholder in the colour of its kind, with its number drawn on it. */
    static byte[] placeholder(String kind, String number) {
        int w = 320;
        int h = "avatar".equals(kind) ? 320 : 180;
        Color colour;
        switch (kind) {
            case "avatar": colour = new Color(0xF08C2E); break;
            case "banner": colour = new Color(0x3AA76D); break;
            case "slide": colour = new Color(0x4A6FD8); break;
            case "video": colour = new Color(0x8E5BC8); break;
            default: colour = new Color(0x2E8FD8); break;
        }
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = start(image, colour);
        g.setColor(Color.WHITE);
        int x = (w - number.length() * 40) / 2;
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            if (c >= '0' && c <= '9') {
                digit(g, c - '0', x + i * 40, h / 2 - 25, 28, 50);
            }
        }
        return png(image);
    }

    private static Graphics2D start(BufferedImage image, Color background) {
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(background);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        return g;
    }

    private static void digit(Graphics2D g, int d, int x, int y, int w, int h) {
        g.setStroke(new BasicStroke(Math.max(3f, w / 6f), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        int m = y + h / 2;
        int[][] lines = {{x, y, x + w, y}, {x + w, y, x + w, m}, {x + w, m, x + w, y + h}, {x, y + h, x + w, y + h},
                {x, m, x, y + h}, {x, y, x, m}, {x, m, x + w, m}};
        for (int s = 0; s < 7; s++) {
            if ((SEGMENTS[d] >> s & 1) != 0) {
                g.drawLine(lines[s][0], lines[s][1], lines[s][2], lines[s][3]);
            }
        }
    }

    private static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
