/*
 * Makes a local image captcha. getBitmap draws a fresh four-character code on a 200×80 bitmap with
 * random colours, slant and boldness, adds four random lines, and stores the code. getCode returns
 * the code from the latest getBitmap call, so a bitmap must be drawn before input is checked
 * against it. One shared instance holds that code for all callers.
 */
package app.core.util.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 本地图片验证码：生成随机字符并画成图片，输入时忽略大小写比对 {@link #getCode()}
 */
public class CaptchaUtils {

    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    private static final int CODE_LENGTH = 4;
    private static final int LINE_COUNT = 4;

    private static CaptchaUtils instance;

    private final Random random = new Random();
    /**
     * Stays empty until the first getBitmap call.
     */
    private String code = "";

    public static synchronized CaptchaUtils getInstance() {
        if (instance == null) {
            instance = new CaptchaUtils();
        }
        return instance;
    }

    /**
     * 生成新的验证码并返回它的图片
     */
    public Bitmap getBitmap() {
        code = createCode();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        // Splits the width into five slots for four characters. step is 40, so character i starts
        // at 40·i+20 plus 0–12 pixels of jitter.
        int step = WIDTH / (CODE_LENGTH + 1);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(random.nextBoolean());
            // Gives a skew from -0.5 to 0.5 in steps of 0.1.
            paint.setTextSkewX(random.nextInt(11) / 10f - 0.5f);
            // Baselines fall between 48 and 67 pixels, so each character moves up or down on its
            // own.
            canvas.drawText(String.valueOf(code.charAt(i)), step * i + step / 2f + random.nextInt(step / 3),
                    HEIGHT * 0.6f + random.nextInt(HEIGHT / 4), paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    /**
     * 最近一次生成的验证码
     */
    public String getCode() {
        return code;
    }

    private String createCode() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return builder.toString();
    }

    private int randomColor() {
        // Keeps each channel at 159 or below, darker than the 238 grey background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
