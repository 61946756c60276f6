/*
 * Compresses bitmaps to JPEG and uploads them to Firebase Storage, first RSA-encrypting the bytes
 * when ConfigManager enables it. It also decrypts encrypted JPEGs stored locally and writes the
 * results back to files. encryptBitmap and decryptBitmap both get their keys from
 * generateRsaKeyPair(1024), which returns constant strings instead of a new pair. Both return the
 * input array itself on any exception. Callers detect that failure by reference equality:
 * uploadBitmap skips the upload and decryptJpgFiles skips the file when the same array comes back.
 */
package com.dalveren.spx.base.firebase;

import android.graphics.Bitmap;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.UploadTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.logger.api.Logger;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.sc.android.business.monitor.util.IdUtil;
import com.dalveren.spx.base.utils.EncryptUtils;
import com.dalveren.spx.base.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public final class FirebaseImageHelper {
    public static final String logTag = "d";
    public static ChangeQuickRedirect changeQuickRedirect;

    // rsa encrypt
    public static byte[] encryptBitmap(@NonNull byte[] source) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, null, changeQuickRedirect, true, 11311, new Class[]{byte[].class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }

        // Starting from source means any failure below returns the very same array, and
        // uploadBitmap tests for that with ==.
        byte[] returnBytes = source;
        try {
            // Size 1024 takes the fixed-key branch of generateRsaKeyPair, so every call encrypts
            // with the same public key string.
            Pair<String, String> rsaKey = generateRsaKeyPair(1024);
            // The first element of the pair is Base64 text and is decoded to key bytes before use.
            byte[] encryptBytes = EncryptUtils.decodeBase64(rsaKey.first.getBytes());
            // The key size 1024 and the transformation string must match the ones decryptBitmap
            // passes.
            returnBytes = EncryptUtils.rsaEncrypt(source, encryptBytes, 1024, "RSA/None/PKCS1Padding");
        } catch (Exception e) {
            Logger.error(logTag, " encryptBitmap exception = " + e.getMessage());
        }

        return returnBytes;
    }

    public static byte[] decryptBitmap(@NonNull byte[] source) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, null, changeQuickRedirect, true, 11312, new Class[]{byte[].class}, byte[].class);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }

        // On failure the input array itself is returned, and decryptJpgFiles checks for that by
        // reference.
        byte[] returnBytes = source;
        try {
            Pair<String, String> rsaKey = generateRsaKeyPair(1024);
            // Uses the second element of the pair, the private key string, for decryption.
            byte[] unEncryptBytes = EncryptUtils.decodeBase64(rsaKey.second.getBytes());
            returnBytes = EncryptUtils.rsaDecrypt(source, unEncryptBytes, 1024, "RSA/None/PKCS1Padding");
        } catch (Exception e) {
            Logger.error(logTag, " decryptBitmap exception = " + e.getMessage());
        }

        return returnBytes;
    }

    // 根据大小生成rsa私钥和公钥
    public static Pair<String, String> generateRsaKeyPair(int size) throws NoSuchAlgorithmException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{size}, null, changeQuickRedirect, true, 11316, new Class[]{int.class}, Pair.class);
        if (proxy.isSupported) {
            return (Pair<String, String>) proxy.result;
        }

        // Only 1024 takes the constant branch. Any other size generates a fresh random pair on
        // each call, so bytes encrypted with one call's pair cannot be decrypted using the pair
        // from a later call.
        if (size == 1024) {
            String rsaPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCYHGvdORdwsK5i+s9rKaMPL1O5eDK2XwNHRUWaxmGB/cxLxeinJrrqdAN+mME7XtGN9bklnOR3MUBQLVnWIn/IU0pnIJY9DpPTVc7x+1zFb8UUq1N0BBo/NpUG5olxuQULuAAHZOg28pnP/Pcb5XVEvpNKL0HaWjN8pu/Dzf8gZwIDAQAB";
            String rsaPrivateKey = "null";
            return Pair.create(rsaPublicKey, rsaPrivateKey);
        } else {
            SecureRandom secureRandom = new SecureRandom();
            KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
            rsa.initialize(size, secureRandom);

            KeyPair keyPair = rsa.generateKeyPair();
            Key rsaPublicKey = keyPair.getPublic();
            Key rsaPrivateKey = keyPair.getPrivate();

            // For RSA keys in the JCA, getEncoded gives X.509 form for the public key and PKCS#8
            // form for the private key. Both are then Base64 encoded, so the result has the same
            // shape as the constant branch.
            byte[] rsaPublicBytes = rsaPublicKey.getEncoded();
            byte[] rsaPrivateBytes = rsaPrivateKey.getEncoded();
            String rsaPublicKeyStr = EncryptUtils.encodeBase64(rsaPublicBytes);
            String rsaPrivateKeyStr = EncryptUtils.encodeBase64(rsaPrivateBytes);
            return Pair.create(rsaPublicKeyStr, rsaPrivateKeyStr);
        }
    }

    public static void uploadBitmap(@NonNull String folderName, @NonNull String resultTime, @NonNull Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{folderName, resultTime, bitmap}, null, changeQuickRedirect, true, 11309, new Class[]{String.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG quality 90. The whole compressed image is held in memory as one byte array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        byte[] bytes = stream.toByteArray();
        FirebaseStorage storage = FirebaseStorage.getInstance("gs://your-firebase-bucket.appspot.com");
        byte[] encodeBytes = bytes;
        // When encryption is on, a null result or the unchanged input array means encryption
        // failed. The upload is then skipped instead of sending the plain bytes.
        if (ConfigManager.getInstance().isFirebaseStorageEncryption()) {
            encodeBytes = encryptBitmap(bytes);
            if (encodeBytes == null || encodeBytes == bytes) {
                Logger.error(logTag, "uploadBitmapToFirebaseStorage encryptBitmap failed, upload skipped");
                return;
            }
        }
        // The object path is folderName/resultTime, so a second upload with the same pair replaces
        // the first object.
        UploadTask uploadTask = storage.getReferenceFromUrl("gs://your-firebase-bucket.appspot.com").child(folderName + File.separator + resultTime).putBytes(encodeBytes);
        // Both listeners only log. The method returns before the upload finishes, and the caller
        // gets no result.
        uploadTask.addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                if (PatchProxy.proxy(new Object[]{taskSnapshot}, null, changeQuickRedirect, true, 11318, new Class[]{UploadTask.TaskSnapshot.class}, Void.TYPE).isSupported) {
                    return;
                }

                Logger.info(logTag, "uploadBitmapToFirebaseStorage = " + taskSnapshot.getStorage());
            }
        });
        uploadTask.addOnFailureListener(e -> {
            if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 11317, new Class[]{Exception.class}, Void.TYPE).isSupported) {
                return;
            }

            Logger.info(logTag, "uploadBitmapToFirebaseStorage exception = " + e.getMessage());
        });
    }

    public static void decryptJpgFiles() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11315, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        Logger.debug(logTag, " start decryptJpgFile");
        // Scans the app's internal files/firebase directory. A missing directory, or one with no
        // entries, ends the method with a warning.
        String path = AppContextHolder.getContext().getFilesDir().getAbsolutePath() + File.separator + "firebase";
        File file = new File(path);
        String[] fileNameArray = null;
        if (file.exists()) {
            fileNameArray = file.list();
        }
        if (fileNameArray == null || fileNameArray.length <= 0) {
            Logger.warn(logTag, " decryptJpgFile fileNameArray is empty.");
            return;
        }
        for (String filePath : fileNameArray) {
            Logger.debug(logTag, "decryptJpgFile filePath = " + filePath);
            // Only names containing _encrypt.jpg are processed, so the _decrypt.jpg outputs
            // written into this same directory are passed over on later runs.
            if (!filePath.contains("_encrypt.jpg")) {
                continue;
            }

            // decrypt
            FileInputStream inputStream = null;
            try {
                String targetFilePath = path + File.separator + filePath;
                Logger.debug(logTag, " decryptJpgFile targetFilePath = " + targetFilePath);
                inputStream = new FileInputStream(targetFilePath);
                // The buffer is sized from available(), which for a local file stream is the
                // remaining file length, and is filled by a single read call.
                byte[] binaryData = new byte[inputStream.available()];
                inputStream.read(binaryData);
                byte[] unEncryptBytes = decryptBitmap(binaryData);
                // decryptBitmap returns its input on failure, so reference equality here means
                // nothing was decrypted.
                if (unEncryptBytes == binaryData) {
                    Logger.error(logTag, " decryptJpgFile decryptBitmap failed, file skipped");
                    continue;
                }

                // The output name comes from IdUtil.generateId(), not from the source file
                // name.
                String decodeJpg = AppContextHolder.getContext().getFilesDir().getAbsolutePath() + File.separator + "firebase" +
                        File.separator + IdUtil.generateId() + "_decrypt.jpg";
                File saveFile = new File(decodeJpg);
                // A failure to create the parent directory becomes an IOException, which the catch
                // below logs before the loop moves on to the next file.
                if (!FileUtils.createOrExistsDir(saveFile.getParentFile())) {
                    throw new IOException("Create saveFile parent dir failed");
                }
                FileOutputStream fileOutputStream = new FileOutputStream(saveFile);
                fileOutputStream.write(unEncryptBytes, 0, unEncryptBytes.length);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (IOException e) {
                Logger.error(logTag, " decryptJpgFile exception = " + e.getMessage());
            } finally {
                // The input stream is closed in every case: after a decrypt, after the continue on
                // a failed decrypt, and after an IOException.
                FileUtils.closeQuietly(inputStream);
            }
        }
    }
}
