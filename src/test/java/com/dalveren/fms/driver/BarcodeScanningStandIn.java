package com.dalveren.fms.driver;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.interfaces.Detector;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ML Kit's barcode decoder (BarcodeScanning's client: its decoder is the native libbarhopper_v3.so,
 * built for phones' ABIs only, and its context is started by a provider in its own manifest), plain: a media image's
 * luminance plane, turned upright by the image's rotation, goes to zxing, and what zxing reads comes back as ML Kit's
 * Barcode (through its BarcodeSource interface); none read, an empty list. Named in robolectric.properties
 * (instrumentedPackages lets it stand for BarcodeScanning).
 */
@Implements(BarcodeScanning.class)
public class BarcodeScanningStandIn {

    @Implementation
    protected static BarcodeScanner getClient() {
        return new Client();
    }

    @Implementation
    protected static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new Client();
    }

    static class Client implements BarcodeScanner {

        @Override
        public Task<List<Barcode>> process(InputImage image) {
            Image media = image.getMediaImage();
            if (media == null || media.getPlanes() == null || media.getPlanes().length == 0) {
                return Tasks.forException(new IllegalArgumentException("no media image planes"));
            }
            Image.Plane plane = media.getPlanes()[0];
            int width = media.getWidth();
            int height = media.getHeight();
            ByteBuffer buffer = plane.getBuffer().duplicate();
            byte[] luma = new byte[width * height];
            for (int y = 0; y < height; y++) {
                buffer.position(y * plane.getRowStride());
                buffer.get(luma, y * width, width);
            }
            for (int turns = image.getRotationDegrees() / 90; turns > 0; turns--) {
                luma = turn(luma, width, height);
                int swap = width;
                width = height;
                height = swap;
            }
            try {
                Result read = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new PlanarYUVLuminanceSource(luma, width, height, 0, 0, width, height, false))),
                        Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE));
                return Tasks.forResult(Collections.singletonList(new Barcode(new Read(read))));
            } catch (NotFoundException e) {
                return Tasks.forResult(Collections.emptyList());
            }
        }

        /** The picture turned a quarter clockwise: row y of the result is column y of the source, bottom up. */
        private static byte[] turn(byte[] luma, int width, int height) {
            byte[] turned = new byte[luma.length];
            for (int y = 0; y < width; y++) {
                for (int x = 0; x < height; x++) {
                    turned[y * height + x] = luma[(height - 1 - x) * width + y];
                }
            }
            return turned;
        }

        @Override
        public void close() {
        }

        @Override
        public Task<List<Barcode>> process(MlImage image) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int getDetectorType() {
            return Detector.TYPE_BARCODE_SCANNING;
        }

        @Override
        public Task<List<Barcode>> process(Bitmap bitmap, int rotationDegrees) {
            return process(InputImage.fromBitmap(bitmap, rotationDegrees));
        }

        @Override
        public Task<List<Barcode>> process(Image image, int rotationDegrees) {
            return process(InputImage.fromMediaImage(image, rotationDegrees));
        }

        @Override
        public Task<List<Barcode>> process(Image image, int rotationDegrees, android.graphics.Matrix matrix) {
            return process(InputImage.fromMediaImage(image, rotationDegrees, matrix));
        }

        @Override
        public Task<List<Barcode>> process(ByteBuffer buffer, int width, int height, int rotationDegrees, int format) {
            return process(InputImage.fromByteBuffer(buffer, width, height, rotationDegrees, format));
        }

        @Override
        public Feature[] getOptionalFeatures() {
            return new Feature[0];
        }
    }

    /** What zxing read, as ML Kit's decoder hands a code over: its text, format and place. */
    static class Read implements BarcodeSource {
        private final Result read;

        Read(Result read) {
            this.read = read;
        }

        @Override
        public int getFormat() {
            switch (read.getBarcodeFormat()) {
                case CODE_128: return Barcode.FORMAT_CODE_128;
                case CODE_39: return Barcode.FORMAT_CODE_39;
                case CODE_93: return Barcode.FORMAT_CODE_93;
                case CODABAR: return Barcode.FORMAT_CODABAR;
                case DATA_MATRIX: return Barcode.FORMAT_DATA_MATRIX;
                case EAN_13: return Barcode.FORMAT_EAN_13;
                case EAN_8: return Barcode.FORMAT_EAN_8;
                case ITF: return Barcode.FORMAT_ITF;
                case QR_CODE: return Barcode.FORMAT_QR_CODE;
                case UPC_A: return Barcode.FORMAT_UPC_A;
                case UPC_E: return Barcode.FORMAT_UPC_E;
                case PDF_417: return Barcode.FORMAT_PDF417;
                case AZTEC: return Barcode.FORMAT_AZTEC;
                default: return Barcode.FORMAT_UNKNOWN;
            }
        }

        @Override
        public int getValueType() {
            return Barcode.TYPE_TEXT;
        }

        @Override
        public Rect getBoundingBox() {
            Rect box = null;
            for (Point corner : getCornerPoints()) {
                if (box == null) {
                    box = new Rect(corner.x, corner.y, corner.x, corner.y);
                } else {
                    box.union(corner.x, corner.y);
                }
            }
            return box;
        }

        @Override
        public Point[] getCornerPoints() {
            List<Point> corners = new ArrayList<>();
            for (ResultPoint point : read.getResultPoints()) {
                if (point != null) {
                    corners.add(new Point((int) point.getX(), (int) point.getY()));
                }
            }
            return corners.toArray(new Point[0]);
        }

        @Override
        public String getDisplayValue() {
            return read.getText();
        }

        @Override
        public String getRawValue() {
            return read.getText();
        }

        @Override
        public byte[] getRawBytes() {
            return read.getRawBytes();
        }

        @Override
        public Barcode.CalendarEvent getCalendarEvent() {
            return null;
        }

        @Override
        public Barcode.ContactInfo getContactInfo() {
            return null;
        }

        @Override
        public Barcode.DriverLicense getDriverLicense() {
            return null;
        }

        @Override
        public Barcode.Email getEmail() {
            return null;
        }

        @Override
        public Barcode.GeoPoint getGeoPoint() {
            return null;
        }

        @Override
        public Barcode.Phone getPhone() {
            return null;
        }

        @Override
        public Barcode.Sms getSms() {
            return null;
        }

        @Override
        public Barcode.UrlBookmark getUrl() {
            return null;
        }

        @Override
        public Barcode.WiFi getWifi() {
            return null;
        }
    }
}
