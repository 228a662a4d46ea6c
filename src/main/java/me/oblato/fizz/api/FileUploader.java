/*
 * Uploads local image, video and audio files to Qiniu storage and returns the public URL they will
 * be served from. Each upload first requests a token from ApiService, passing publicType 1 only
 * for video, then hands the file, a generated object key and that token to uploadManager. The key
 * is built from the shared static filePrefix, the current date and the file's hashCode.
 * uploadImage adds a recompression step: computeJpegQuality picks a quality from network type and
 * file size, and compressFile passes either a recompressed path or the original one on.
 */
package me.oblato.fizz.api;

import android.graphics.BitmapFactory;

import com.orhanobut.logger.Logger;
import com.h.a.e.i;
import com.h.a.e.k;
import com.h.a.e.l;
import com.zxy.a.a_2;
import com.zxy.a.b.g;

import io.a.d.d_2;
import io.a.d.e_2;
import io.a.i_2;

import java.io.File;

import me.oblato.device.DeviceInfo2;
import me.oblato.fizz.api.model.AuthToken;
import me.oblato.fizz.di.ApiService;
import me.oblato.fizz.di.IoMainTransformer;
import me.oblato.fizz.util.DateHelper;

public class FileUploader {

  private ApiService api;
  private k uploadManager;
  /**
   * Static and mutable, so setting it affects key generation in every FileUploader instance.
   */
  public static String filePrefix = "";

  public FileUploader(ApiService api, k uploadManager) {
    this.api = api;
    this.uploadManager = uploadManager;
  }

  /**
   * The time is passed in seconds since the epoch. File.hashCode is derived from the path, so the
   * same file uploaded twice on one day gets the same key.
   */
  private static String buildImageKey(File file) {
    return filePrefix + "_" + new DateHelper(System.currentTimeMillis() / 1000).format2("yyyy-MM-dd_") + file.hashCode() + ".jpg";
  }

  private static String buildVideoKey(File file) {
    return filePrefix + "_" + new DateHelper(System.currentTimeMillis() / 1000).format2("yyyy-MM-dd_") + file.hashCode() + ".mp4";
  }

  private static String buildAudioKey(File file) {
    return filePrefix + "_" + new DateHelper(System.currentTimeMillis() / 1000).format2("yyyy-MM-dd_") + file.hashCode() + ".wav";
  }

  /**
   * Returns -1 to mean "send as is", which compressFile treats as no compression. For example, a 2
   * MB file on WIFI gets 96, a 500 KB file on 4G gets 96, and any file on another network gets 76.
   */
  private int computeJpegQuality(File file) {
    // Very long or very wide images skip recompression whatever their size.
    if (isExtremeAspect(file)) {
      return -1;
    }

    int quality;
    String networkType = DeviceInfo2.getNetworkType();
    long length = file.length(); //file size
    switch (networkType) {
      case "WIFI":
        if (length < 1024 * 1024) {
          //1M
          quality = -1;
        } else if (length < 1024 * 1024 * 3) {
          //3M
          quality = 96;
        } else {
          quality = 86;
        }

        break;
      case "4G":
        if (length < 1024 * 1024) {
          //1M
          quality = 96;
        } else if (length < 1024 * 1024 * 3) {
          //3M
          quality = 86;
        } else {
          quality = 76;
        }
        break;
      default:
        quality = 76;
    }

    return quality;
  }

  private boolean isExtremeAspect(File file) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // Reads only the dimensions into options without allocating the pixel data.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(file.getAbsolutePath(), options);

    // A ratio above 3:1 counts as extreme. For example, 1000x3500 is portrait and 3500 > 3000, so
    // it returns true.
    if (options.outHeight > options.outWidth) {
      //portrait
      return options.outHeight > options.outWidth * 3;
    } else {
      //landscape
      return options.outWidth > options.outHeight * 3;
    }
  }

  public i_2<String> uploadFile(File file, int type, i listener) {
    String key;
    // Types 1, 2 and 3 map to .jpg, .mp4 and .wav keys, and any other type falls back to a .jpg
    // key.
    if (type == 2) {
      key = buildVideoKey(file);
    } else if (type == 1) {
      key = buildImageKey(file);
    } else if (type == 3) {
      key = buildAudioKey(file);
    } else {
      key = buildImageKey(file);
    }

    Integer publicType = null;
    if (type == 2) {
      publicType = 1;
    }

    String objectKey = key;
    // The token request comes first, and the upload only starts inside its result, so each upload
    // uses a fresh token.
    return api.getQiniuToken(publicType)
        .a((e_2<AuthToken, io.a.l<String>>) token -> i_2.a((io.a.k<String>) emitter -> {
          String uploadedFile;
          // Only type 1 uses the images base URL. Every other type, including unknown ones, uses
          // the media base. Either base can be overridden by a system property.
          if (type == 1) {
            uploadedFile = System.getProperty("fizz.images.url", "http://images.example/") + objectKey;
          } else {
            uploadedFile = System.getProperty("fizz.media.url", "http://media.example/") + objectKey;
          }

          uploadManager.a(file, objectKey, token.getToken(),
              (responseKey, info, response) -> {
                // info.b() decides whether the caller receives the URL or a Throwable carrying the
                // key, info and response for diagnosis.
                if (info.b()) {
                  emitter.a(uploadedFile);
                } else {
                  emitter.a(new Throwable("key:" + responseKey + "  info:" + info + "  response:" + response));
                }
                emitter.f_();
              },
              new l(null, null, false, listener, null));
        }))
        .b((d_2<String>) uploadedUrl -> Logger.t("已上传：" + uploadedUrl))
        .a(IoMainTransformer.create());
  }


  public i_2<String> uploadImage(File file, i listener) {
    String key = buildImageKey(file);
    return api.getQiniuToken(null)
        .a((e_2<AuthToken, io.a.l<String>>) token -> i_2.a((io.a.k<String>) emitter -> {
          String uploadedFile = System.getProperty("fizz.images.url", "http://images.example/") + key;
          compressFile(file, new g() {
            @Override public void a(boolean isSuccess, String outfile) {
              if (isSuccess) {
                // Uploads the compressed output path, which may be the original file's path when
                // no compression was chosen.
                uploadManager.a(outfile, key, token.getToken(),
                    (responseKey, info, response) -> {
                      if (info.b()) {
                        emitter.a(uploadedFile);
                      } else {
                        emitter.a(new Throwable("key:" + responseKey + "  info:" + info + "  response:" + response));
                      }
                      emitter.f_();
                    },
                    new l(null, null, false, listener, null));
              } else {
                emitter.a(new Throwable("Error when compress file " + file.getAbsolutePath()));
              }
            }
          });
        }))
        .b((d_2<String>) uploadedUrl -> Logger.t("已上传：" + uploadedUrl))
        .a(IoMainTransformer.create());
  }

  public void compressFile(File file, g callback) {
    //config
    int quality = computeJpegQuality(file);
    // A non-positive quality means skip. The callback is then invoked right away on the calling
    // thread with success and the original path.
    if (quality > 0) {
      a_2.b_2 config = new a_2.b_2();
      config.d = quality;
      a_2.a().a(file).a().a(config).a(callback);
    } else {
      callback.a(true, file.getAbsolutePath());
    }
  }
}
