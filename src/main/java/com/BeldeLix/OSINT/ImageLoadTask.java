/*
 * Fetches an image off the main thread and fills a placeholder drawable that is already placed in
 * the content text. doInBackground downloads and decodes the bitmap. onPostExecute, on the UI
 * thread, adds the bitmap as level 1 of the LevelListDrawable and refreshes the text. execute must
 * be given the URL string and the placeholder, in that order.
 */
package com.BeldeLix.OSINT;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

// =====================================================================================================================

// АСИНХРОННАЯ ЗАГРУЗКА ИЗОБРАЖЕНИЯ ДЛЯ ТЕКСТА АКТИВНОСТИ

// =====================================================================================================================

class ImageLoadTask extends AsyncTask {

    final ContentActivity activity;

    private LevelListDrawable imageholder;

    ImageLoadTask(ContentActivity activity) {
        this.activity = activity;
    }

    protected Bitmap loadImage(Object... params) {

        final String url = (String) params[0];

        // The placeholder is kept in a field because applyImage runs later, on the UI thread, and
        // needs it.
        imageholder = (LevelListDrawable) params[1];

        try (InputStream is = new URL(url).openStream()) {

            return BitmapFactory.decodeStream(is);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Download errors are only printed. Returning null, as a failed decode also does, makes
        // applyImage leave the placeholder unchanged.
        return null;
    }

    protected void applyImage(Bitmap bitmap) {

        if (bitmap != null) {

            final BitmapDrawable bitmapDrawable =
                    new BitmapDrawable(bitmap);

            imageholder.addLevel(1, 1, bitmapDrawable);

            // The bounds come from the activity's drawable field, not from the downloaded bitmap.
            imageholder.setBounds(0, 0,
                    this.activity.drawable.getIntrinsicWidth(), this.activity.drawable.getIntrinsicHeight());

            // Switching to level 1 makes the placeholder draw the new bitmap.
            imageholder.setLevel(1);

            // re-setting the text makes the view redraw with the loaded image
            this.activity.contentView.setText(this.activity.contentView.getText());
        }

    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadImage(params);
    }

    @Override
    protected void onPostExecute(Object image) {
        applyImage((Bitmap) image);
    }
}
