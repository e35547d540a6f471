// Stand-in for libGDX 0.9.9's native library (libgdx.so), whose builds exist for x86-64 only: the
// native methods that a run of the tests and of the start command reaches, written in Java as
// Robolectric shadows, so that Arm and x86 machines run the same code. Device turns libGDX's own
// loading of the library off; robolectric.properties registers these shadows and instruments the
// three classes that they shadow.
package link.nubblebubbles;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.BufferUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

import sun.misc.Unsafe;

public class GdxNatives {
    /** Matrix4's natives, on 4x4 column-major matrices as Matrix4.val holds them. */
    @Implements(value = Matrix4.class, isInAndroidSdk = false)
    public static class ShadowMatrix4 {
        /** mata := mata * matb. */
        @Implementation
        protected static void mul(float[] mata, float[] matb) {
            float[] product = new float[16];
            for (int column = 0; column < 4; column++) {
                for (int row = 0; row < 4; row++) {
                    float sum = 0;
                    for (int k = 0; k < 4; k++) {
                        sum += mata[k * 4 + row] * matb[column * 4 + k];
                    }
                    product[column * 4 + row] = sum;
                }
            }
            System.arraycopy(product, 0, mata, 0, 16);
        }

        /** Inverts the matrix in place; false, leaving it as it is, when its determinant is 0. */
        @Implementation
        protected static boolean inv(float[] values) {
            // The inverse's (row, column) is the cofactor of (column, row) over the determinant.
            float[] adjugate = new float[16];
            for (int row = 0; row < 4; row++) {
                for (int column = 0; column < 4; column++) {
                    float minor = minor(values, column, row);
                    adjugate[column * 4 + row] = (row + column) % 2 == 0 ? minor : -minor;
                }
            }
            // Expanded along row 0: the sum of its entries times their cofactors.
            float det = 0;
            for (int column = 0; column < 4; column++) {
                det += values[column * 4] * adjugate[column];
            }
            if (det == 0) {
                return false;
            }
            for (int i = 0; i < 16; i++) {
                values[i] = adjugate[i] / det;
            }
            return true;
        }

        /** The determinant of the 3x3 matrix that is left when the given row and column are struck out. */
        private static float minor(float[] m, int skipRow, int skipColumn) {
            float[] rest = new float[9];
            int i = 0;
            for (int column = 0; column < 4; column++) {
                for (int row = 0; row < 4; row++) {
                    if (row != skipRow && column != skipColumn) {
                        rest[i++] = m[column * 4 + row];
                    }
                }
            }
            return rest[0] * (rest[4] * rest[8] - rest[7] * rest[5])
                    - rest[3] * (rest[1] * rest[8] - rest[7] * rest[2])
                    + rest[6] * (rest[1] * rest[5] - rest[4] * rest[2]);
        }

        /**
         * Each of numVecs 3-component vectors, from offset and stride floats apart, multiplied by the
         * matrix and divided by w.
         */
        @Implementation
        protected static void prj(float[] mat, float[] vecs, int offset, int numVecs, int stride) {
            for (int at = offset; at < offset + numVecs * stride; at += stride) {
                float x = vecs[at];
                float y = vecs[at + 1];
                float z = vecs[at + 2];
                float w = x * mat[3] + y * mat[7] + z * mat[11] + mat[15];
                for (int row = 0; row < 3; row++) {
                    vecs[at + row] = (x * mat[row] + y * mat[4 + row] + z * mat[8 + row] + mat[12 + row]) / w;
                }
            }
        }
    }

    /** BufferUtils' natives: direct buffers from the Java heap, and memcpy into them. */
    @Implements(value = BufferUtils.class, isInAndroidSdk = false)
    public static class ShadowBufferUtils {
        private static final Unsafe UNSAFE;
        private static final long ADDRESS;

        static {
            try {
                Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
                theUnsafe.setAccessible(true);
                UNSAFE = (Unsafe) theUnsafe.get(null);
                ADDRESS = UNSAFE.objectFieldOffset(Buffer.class.getDeclaredField("address"));
            } catch (ReflectiveOperationException e) {
                throw new ExceptionInInitializerError(e);
            }
        }

        @Implementation
        protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
            // Memory from allocateDirect here is zeroed and is released by the JVM once
            // unreachable, whereas libGDX's native hands out uninitialised malloc memory that
            // lives until it is freed explicitly.
            return ByteBuffer.allocateDirect(numBytes);
        }

        /** numFloats floats from src[offset] to the start of dst's memory, as JNI's GetDirectBufferAddress gives it. */
        @Implementation
        protected static void copyJni(float[] src, Buffer dst, int numFloats, int offset) {
            UNSAFE.copyMemory(src, Unsafe.ARRAY_FLOAT_BASE_OFFSET + 4L * offset, null, UNSAFE.getLong(dst, ADDRESS),
                    4L * numFloats);
        }
    }

    /**
     * Gdx2DPixmap's natives: a decoded image's pixels in a direct buffer, kept under a handle, one
     * byte a channel, as RGBA8888 or, for an image without alpha, RGB888.
     */
    @Implements(value = Gdx2DPixmap.class, isInAndroidSdk = false)
    public static class ShadowGdx2DPixmap {
        private static final Map<Long, ByteBuffer> PIXMAPS = new ConcurrentHashMap<>();
        private static final AtomicLong HANDLES = new AtomicLong();
        private static volatile String failureReason = "";

        /**
         * Decodes an image file's bytes in the file's own format, which is what the game's callers
         * ask for (requestedFormat 0); null, with the reason kept, when they are no image.
         */
        @Implementation
        protected static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len, int requestedFormat) {
            BufferedImage image;
            try {
                image = ImageIO.read(new ByteArrayInputStream(buffer, offset, len));
                failureReason = image == null ? "no image format that ImageIO reads" : "";
            } catch (IOException e) {
                image = null;
                failureReason = String.valueOf(e.getMessage());
            }
            if (image == null) {
                return null;
            }
            // Every image comes out as three or four channels here, so a grayscale file gives
            // RGB888 or RGBA8888 with its gray copied to red, green and blue. libGDX's native
            // keeps a file's own channel count when the format requested is 0, so the same file
            // gives GDX2D_FORMAT_ALPHA, or GDX2D_FORMAT_LUMINANCE_ALPHA with alpha, and one or two
            // bytes a pixel.
            boolean alpha = image.getColorModel().hasAlpha();
            ByteBuffer pixels = ByteBuffer.allocateDirect(image.getWidth() * image.getHeight() * (alpha ? 4 : 3));
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    int argb = image.getRGB(x, y);
                    pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb);
                    if (alpha) {
                        pixels.put((byte) (argb >>> 24));
                    }
                }
            }
            pixels.rewind();
            long handle = HANDLES.incrementAndGet();
            PIXMAPS.put(handle, pixels);
            nativeData[0] = handle;
            nativeData[1] = image.getWidth();
            nativeData[2] = image.getHeight();
            nativeData[3] = alpha ? Gdx2DPixmap.GDX2D_FORMAT_RGBA8888 : Gdx2DPixmap.GDX2D_FORMAT_RGB888;
            return pixels;
        }

        @Implementation
        protected static void free(long pixmap) {
            PIXMAPS.remove(pixmap);
        }

        /** Pixmap drawing, which blending and scaling modes steer, is never reached: nothing to keep. */
        @Implementation
        protected static void setBlend(int blend) {
        }

        @Implementation
        protected static void setScale(int scale) {
        }

        @Implementation
        protected static String getFailureReason() {
            return failureReason;
        }
    }
}
