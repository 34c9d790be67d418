/*
 * Full-screen viewer for one picture whose address arrives in the "image_url" extra. Picasso loads
 * the picture into the image view while a progress bar shows. A click sound from a SoundPool plays
 * on back, and saveShownImage writes the displayed bitmap to the device's images.
 */
package tat.example.ildar.seer;

import app.listeners.ActivityNavListener;
import app.listeners.DialogActionListener;
import app.listeners.SoundLoadedListener;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import viewer.PreviewViewer;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class Open_Image_Activity extends AppCompatActivity {
   public static final int NONE = 0;

   public SoundPool soundPool;
   public int soundId;
   public boolean soundLoaded;

   public ImageView imageView;
   public ProgressBar progressBar;

   @Override
   public final void onBackPressed() {
      // The sound plays only if loading has finished; the activity then closes at once.
      playClickSound();
      finish();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_image);

      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

      Button backButton = findViewById(R.id.backButton);
      imageView = findViewById(R.id.openedImage);

      soundPool = new SoundPool.Builder().build();
      soundPool.setOnLoadCompleteListener(new SoundLoadedListener(this, 0));
      // Loading is asynchronous: soundId is usable right away, but playClickSound stays silent
      // until soundLoaded becomes true.
      soundId = soundPool.load(this, R.raw.click_sound, 1);

      String imageUrl = getIntent().getStringExtra("image_url");

      Button downloadButton = findViewById(R.id.download_button);
      backButton.setOnClickListener(new ActivityNavListener(this, 1));

      progressBar = findViewById(R.id.progressBar);
      // Shown before the request starts; both callback branches hide it, so it disappears whether
      // the load succeeds or falls back to error_image.
      progressBar.setVisibility(View.VISIBLE);

      RequestCreator imageRequest = Picasso.get().load(imageUrl);
      imageRequest.error(R.drawable.error_image);
      // NO_STORE on both policies keeps this load from being written to Picasso's memory cache or
      // disk cache.
      imageRequest.memoryPolicy(MemoryPolicy.NO_STORE);
      imageRequest.networkPolicy(NetworkPolicy.NO_STORE);

      imageRequest.into(imageView, new Callback() {
         @Override
         public void onError(Exception e) {
            progressBar.setVisibility(View.INVISIBLE);
         }

         @Override
         public void onSuccess() {
            new PreviewViewer(imageView).update();
            progressBar.setVisibility(View.INVISIBLE);
         }
      });

      downloadButton.setOnClickListener(new DialogActionListener(this, 1));
   }

   /**
    * Writes the shown picture into the phone's pictures (MediaStore images). False when no picture
    * has loaded (the error image is not a bitmap) or the write fails.
    */
   public final boolean saveShownImage() {
      Drawable drawable = imageView.getDrawable();
      // The instanceof check short-circuits, so no write is tried for a non-bitmap drawable; a
      // null result from insertImage gives false.
      return drawable instanceof BitmapDrawable && MediaStore.Images.Media.insertImage(getContentResolver(),
            ((BitmapDrawable) drawable).getBitmap(), null, null) != null;
   }

   public final void playClickSound() {
      if (soundLoaded) {
         // Plays at 0.12 volume on both channels, with priority 1, no repeats (loop 0) and normal
         // speed (rate 1.0).
         soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1.0f);
      }
   }
}
