/*
 * Receives activity results for two screens, chosen by mode. In mode 0 it turns a picked image's
 * content URI into a file path, checks the extension and shows the file in the change screen's
 * groupImage. In any other mode it reloads the message list when the returned intent asks for it.
 */
package app.handlers;

import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;

import transforms.ImageTransformer;
import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class ActivityResultHandler implements androidx.activity.result.a_2 {

	public final int mode;
	public final androidx.appcompat.app.AppCompatActivity activity;

	public ActivityResultHandler(androidx.appcompat.app.AppCompatActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void a(Object obj) {
		Group_Change_Activity changeActivity;
		Group_Messages_List_Activity messagesActivity;
		int mode = this.mode;
		androidx.appcompat.app.AppCompatActivity host = this.activity;
		switch (mode) {
			case 0:
				changeActivity = (Group_Change_Activity) host;
				int requestCode = Group_Change_Activity.REQUEST_CODE;
				changeActivity.getClass();
				// -1 is Activity.RESULT_OK, so a cancelled pick or any other result leaves the
				// screen untouched.
				if (((ActivityResult) obj).getResultCode() == -1) {
					try {
						Uri data = ((ActivityResult) obj).getData().getData();
						String str = null;
						try {
							// The "_data" column gives the file path behind the URI. A provider
							// without that column throws IllegalArgumentException, which leaves
							// the path null.
							Cursor query = changeActivity.getContentResolver().query(data, new String[]{"_data"}, null, null, null);
							if (query != null && query.moveToFirst()) {
								int columnIndex = query.getColumnIndexOrThrow("_data");
								str = query.getString(columnIndex);
								query.close();
							}
						} catch (IllegalArgumentException ignored) {
						}
						changeActivity.imagePath = str;
						// A null path or missing intent data throws NullPointerException here or
						// above, and the outer catch swallows it so nothing changes. The extension
						// is the text after the last dot and is compared case-sensitively:
						// "/a/b.png" yields "png", "/a/b.PNG" yields "PNG" and gets the message,
						// and a path with no dot is taken whole.
						String extension = changeActivity.imagePath.substring(changeActivity.imagePath.lastIndexOf(".") + 1);
						if (extension.equals("img") || extension.equals("jpg") || extension.equals("jpeg") || extension.equals("gif") || extension.equals("png") || extension.equals("bmp")) {
							String filePath = changeActivity.imagePath;
							File file = new File(filePath);
							// A listed extension whose file is absent does nothing, not even the
							// message. On success, changed is set before loading, and
							// ImageUploadCallback runs once Picasso fills groupImage.
							if (file.exists()) {
								changeActivity.changed = true;
								RequestCreator load = Picasso.get().load(file);
								load.placeholder(2131230898);
								load.transform(new ImageTransformer());
								load.into(changeActivity.groupImage, new ImageUploadCallback(changeActivity));
							}
						} else {
							changeActivity.showMessage(changeActivity.getResources().getString(2131886318));
						}
					} catch (NullPointerException e) {
					}
				}
				break;
			default:
				messagesActivity = (Group_Messages_List_Activity) host;
				ArrayList messages = Group_Messages_List_Activity.messages;
				messagesActivity.getClass();
				if (((ActivityResult) obj).getResultCode() == -1) {
					try {
						// String.valueOf turns a missing extra into "null", so only an explicit
						// "true" triggers the reload.
						if (String.valueOf(((ActivityResult) obj).getData().getStringExtra("updatemessage")).equals("true")) {
							// The scroll counter is reset before the refresh.
							messagesActivity.progressBar.setVisibility(View.VISIBLE);
							messagesActivity.scrollCounter = 0;
							messagesActivity.refreshContent();
						}
					} catch (NullPointerException e) {
					}
				}
				break;
		}
	}
}
