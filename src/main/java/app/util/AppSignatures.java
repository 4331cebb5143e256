/*
 * Computes a SHA-1 digest of a package's signing certificate. getSignature asks the package
 * manager for the package's signatures and hashes the first one, while getMessageDigest looks up
 * the digest algorithm and returns null instead of throwing when it is unavailable.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import packages.PackageManagers;

public abstract class AppSignatures {

    public static byte[] getSignature(Context

                                              context, String packageName) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = PackageManagers.of(context).getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        // Hashes only when there is exactly one signature; no signatures or several signers both
        // lead to a null result.
        if (packageInfo.signatures != null && packageInfo.signatures.length == 1) {
            MessageDigest md = getMessageDigest("SHA1");
            if (md != null) {
                // A SHA-1 digest is always 20 bytes long.
                return md.digest(packageInfo.signatures[0].toByteArray());
            }
        }

        return null;
    }

    public static MessageDigest getMessageDigest(
            String algorithm) {
        // Tries the lookup up to two times and swallows NoSuchAlgorithmException; if both attempts
        // fail, the caller gets null.
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest messageDigest =
                        MessageDigest.getInstance(algorithm);
                if (messageDigest != null) {
                    return messageDigest;
                }
            } catch (NoSuchAlgorithmException ignore) {

            }
        }

        return null;
    }

}
