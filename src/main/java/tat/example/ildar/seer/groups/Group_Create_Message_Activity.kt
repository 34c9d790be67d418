/*
 * A screen for composing a new message to a group. onCreate wires the text box, the type spinner,
 * the buttons and nine media slots, and picks the API and media hosts from the "server" extra. It
 * then sends two POSTs: one loads the group's hashtags, and one pre-creates a message through
 * MessageIdCallback. Picked images and videos are shown in a slot, compressed into
 * cacheDir/<slot>.jpg where needed, and uploaded to the media host under names built from
 * messageId and the slot number, each upload carrying its own callback object. Every request uses
 * a small inner holder class with a fresh OkHttpClient. Pressing back, or destroying the activity
 * while messageSent is false, sends a delete request for the draft.
 */
package tat.example.ildar.seer.groups

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.SoundPool
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MultiAutoCompleteTextView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import identity.UserIds as AccountStore
import app.callbacks.DeferredUiAction
import app.compression.CompressionQuality
import app.compression.Compressor
import app.concat.NumberConcat
import result.IntentResultContract
import app.handlers.ActivitySoundLoadListener
import app.handlers.FinishWithResultRunnable
import app.handlers.ImagePickerResultCallback
import app.handlers.SpinnerSelectionListener
import app.handlers.VideoCompressCallback
import app.handlers.VideoPickCallback
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.MultipartBody
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import app.listeners.ActionClickListener2
import app.listeners.ActionClickListener3
import app.listeners.ButtonClickListener
import app.listeners.ContentTypeClickListener
import app.listeners.DialogShowRunnable
import app.listeners.HashtagInsertClickListener
import app.listeners.MediaInsertClickListener
import app.listeners.MultiActionClickListener
import app.names.NameBuilder
import urls.UrlBuilder as RequestUrl
import app.runnables.DialogHideRunnable
import app.settings.CompressionConfig
import app.tasks.TextRunnable
import transforms.ImageTransformer
import app.ui.ClickDispatcher
import app.ui.ClickRouter
import app.work.PathBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import app.listeners.CommentActionsOrMediaClickListener
import tat.example.ildar.seer.R.drawable
import tat.example.ildar.seer.R.id
import tat.example.ildar.seer.R.layout
import tat.example.ildar.seer.R.raw
import tat.example.ildar.seer.R.string
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.min
import kotlin.math.roundToInt

class Group_Create_Message_Activity : AppCompatActivity() {

    /**
     * An empty Bundle passed with the open event in onCreate; nothing here adds keys to it.
     */
    @JvmField
    val analyticsParams = Bundle()

    companion object {
        // Every constant below is derived from this, so all of them equal 0.
        const val DEFAULT_VALUE = 0
        // Read by the Java helpers and not otherwise used.
        const val REQUEST_CODE = DEFAULT_VALUE
        // Also 0, like DEFAULT_VALUE.
        const val CLASS_ID = DEFAULT_VALUE
        const val MESSAGE_EDT_MAX_CHARACTERS_LIMIT = DEFAULT_VALUE
        // Kept in the companion, so one value is shared by all instances of the activity rather
        // than held per screen.
        @JvmField
        var state = DEFAULT_VALUE

        // Hides the bar just as setProgressVisible does; both go through hideProgress, so either
        // may be called from a background thread.
        @JvmStatic
        fun hideProgressBar(activity: Group_Create_Message_Activity, progressBar: ProgressBar) {
            hideProgress(activity, progressBar)
        }

        // A slot's upload has finished: its progress bar goes away.
        @JvmStatic
        fun setProgressVisible(activity: Group_Create_Message_Activity, progressBar: ProgressBar) {
            hideProgress(activity, progressBar)
        }

        // The send request has been answered: the send progress goes away and sending may start
        // again.
        @JvmStatic
        fun resetState(activity: Group_Create_Message_Activity) {
            activity.sending = false
            hideProgress(activity, activity.mainProgress)
        }

        // Passing "width" gives the frame width; any other string gives the height.
        @JvmStatic
        @Throws(IOException::class)
        fun getVideoDimension(file: File, dimension: String): Int = getVideoFrameSize(file, dimension)

        @JvmStatic
        fun postDeferredUiAction(activity: Group_Create_Message_Activity) {
            // Posts DeferredUiAction with code 1 on the UI thread, so callers on OkHttp callback
            // threads can use it.
            activity.runOnUiThread(DeferredUiAction(1, activity))
        }

        @JvmStatic
        fun hideProgress(activity: Group_Create_Message_Activity, progressBar: ProgressBar) {
            // OkHttp runs enqueue callbacks on background threads, and views may only be changed
            // on the UI thread, hence the post instead of a direct visibility change.
            activity.runOnUiThread(DialogHideRunnable(1, progressBar))
        }

        // Returns the width or the height of the video's first frame, 0 if it cannot be read
        @JvmStatic
        @Throws(IOException::class)
        fun getVideoFrameSize(file: File, dimension: String): Int {
            // Both start as null so the finally block releases only what was actually created when
            // an earlier step throws.
            var retriever: MediaMetadataRetriever? = null
            var stream: FileInputStream? = null
            try {
                retriever = MediaMetadataRetriever()
                stream = FileInputStream(file.absolutePath)
                retriever.setDataSource(stream.fd)
                // frameAtTime asks for a representative frame, not one at a chosen time. If none
                // can be read it is null, and the !! below throws NullPointerException, a
                // RuntimeException, so the method returns 0.
                val frame = retriever.frameAtTime
                // The match is exact: "width" gives the width, while "Width" or "height" both give
                // the height.
                return if (dimension == "width") frame!!.width else frame!!.height
            } catch (e: RuntimeException) {
                e.printStackTrace()
                return 0
            } catch (e: IOException) {
                e.printStackTrace()
                return 0
            } finally {
                // The finally block runs after the return value is computed, so the retriever and
                // stream are closed on every path, including the two that return 0.
                retriever?.release()
                stream?.close()
            }
        }
    }

    /**
     * Reads the id through AccountStore on each call; onCreate calls it several times rather than
     * keeping the value.
     */
    fun getUserId(): String = AccountStore.getUserId(contentResolver)

    /**
     * Each loader owns its own OkHttpClient, and its callback receives the loader.
     */
    inner class MessageIdHandler {
        // A new client per holder, so requests do not share OkHttp's connection pool; client and
        // activity below are the same outer activity object.
        @JvmField
        val apiCall = OkHttpClient()
        @JvmField
        val client = this@Group_Create_Message_Activity
        @JvmField
        val activity = this@Group_Create_Message_Activity
    }

    /**
     * Same shape as MessageIdHandler; onCreate creates one for the hashtag request and passes it
     * to MemberListCallback.
     */
    inner class HashtagsLoader {
        @JvmField
        val apiCall = OkHttpClient()
        @JvmField
        val client = this@Group_Create_Message_Activity
        @JvmField
        val activity = this@Group_Create_Message_Activity
    }

    /**
     * Any lateinit view field read before this method runs throws
     * UninitializedPropertyAccessException, so the helpers that use them must only run after
     * onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(layout.activity_group_create_message)
        // The keyboard opens with the screen, and the layout shrinks to fit above it instead of
        // being covered.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The screen stays on while this activity is visible, for example while uploads and video
        // compression run.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        messageInput = findViewById(id.message_input)
        // The suggestion list opens 10 pixels below the field and is 400 pixels tall, and with
        // threshold 1 it appears after a single typed character of a token.
        messageInput.dropDownVerticalOffset = 10
        messageInput.dropDownHeight = 400
        messageInput.threshold = 1
        // The tokenizer decides which part of the text is replaced by a picked suggestion; see
        // MessageTokenizer.
        messageInput.setTokenizer(MessageTokenizer())
        photoPanel =  findViewById(id.photo_panel)
        videoPanel =  findViewById(id.video_panel)
        attachButton = findViewById(id.btnattach)
        val sendButton2: Button = findViewById(id.btnsend)
        val emojiButton: Button = findViewById(id.btnemoji)
        val mentionButton: Button = findViewById(id.btnmention)
        submitButton = findViewById(id.btnsend2)
        sendButton = findViewById(id.btnsend3)
        mainProgress  =   findViewById<ProgressBar>(id.marker_progress)
        slotProgress1 =   findViewById(id.slotprogress1)
        slotProgress2 =   findViewById(id.slotprogress2)
        slotProgress3 =   findViewById(id.slotprogress3)
        slotProgress4 =   findViewById(id.slotprogress4)
        slotProgress5 =   findViewById(id.slotprogress5)
        slotProgress6 =   findViewById(id.slotprogress6)
        slotProgress7 =   findViewById(id.slotprogress7)
        slotProgress8 =   findViewById(id.slotprogress8)
        slotProgress9 =   findViewById(id.slotprogress9)
        slotPreview1  =   findViewById(id.slotpreview1)
        slotPreview2  =   findViewById(id.slotpreview2)
        slotPreview3  =   findViewById(id.slotpreview3)
        slotPreview4  =   findViewById(id.slotpreview4)
        slotPreview5  =   findViewById(id.slotpreview5)
        slotPreview6  =   findViewById(id.slotpreview6)
        slotPreview7  =   findViewById(id.slotpreview7)
        slotPreview8  =   findViewById(id.slotpreview8)
        slotPreview9  =   findViewById(id.slotpreview9)

        statusLabel0 = findViewById(id.label0)
        statusLabel1 = findViewById(id.label1)
        statusLabel2 = findViewById(id.label2)
        statusLabel3 = findViewById(id.label3)
        statusLabel4 = findViewById(id.label4)
        statusLabel5 = findViewById(id.label5)
        statusLabel6 = findViewById(id.label6)
        statusLabel7 = findViewById(id.label7)
        statusLabel8 = findViewById(id.label8)

        val usernameView = findViewById<TextView>(id.group_name_text_view)
        avatarImage = findViewById(id.S)
        slotImage1 = findViewById(id.slot_image_1)
        slotImage2 = findViewById(id.slot_image_2)
        slotImage3 = findViewById(id.slot_image_3)
        slotImage4 = findViewById(id.slot_image_4)
        slotImage5 = findViewById(id.slot_image_5)
        slotImage6 = findViewById(id.slot_image_6)
        slotImage7 = findViewById(id.slot_image_7)
        slotImage8 = findViewById(id.slot_image_8)
        slotImage9 = findViewById(id.slot_image_9)

        // The Java helpers' names for the slot images and their video marks (the same views as
        // slotImage1..9 and slotPreview1..9), the three slot rows (the image picker, the video
        // picker and the clear button each name them their own way), each slot's frame and layout,
        // and the fifteen upload indicators the send button checks.
        imageView1 = findViewById(id.slot_image_1)
        imageView2 = findViewById(id.slot_image_2)
        imageView3 = findViewById(id.slot_image_3)
        imageView4 = findViewById(id.slot_image_4)
        imageView5 = findViewById(id.slot_image_5)
        imageView6 = findViewById(id.slot_image_6)
        imageView7 = findViewById(id.slot_image_7)
        imageView8 = findViewById(id.slot_image_8)
        imageView9 = findViewById(id.slot_image_9)
        imageOverlay1 = findViewById(id.slotpreview1)
        imageOverlay2 = findViewById(id.slotpreview2)
        imageOverlay3 = findViewById(id.slotpreview3)
        imageOverlay4 = findViewById(id.slotpreview4)
        imageOverlay5 = findViewById(id.slotpreview5)
        imageOverlay6 = findViewById(id.slotpreview6)
        imageOverlay7 = findViewById(id.slotpreview7)
        imageOverlay8 = findViewById(id.slotpreview8)
        imageOverlay9 = findViewById(id.slotpreview9)
        imagesLayout = findViewById(id.slot_row_1)
        secondImageRow = findViewById(id.slot_row_2)
        thirdImageRow = findViewById(id.slot_row_3)
        attachmentsLayout = findViewById(id.slot_row_1)
        secondRowLayout = findViewById(id.slot_row_2)
        thirdRowLayout = findViewById(id.slot_row_3)
        attachmentLayout = findViewById(id.slot_row_1)
        attachmentPreview = findViewById(id.slot_row_2)
        attachmentPanel = findViewById(id.slot_row_3)
        imageFrame1 = findViewById(id.slot_frame_1)
        imageFrame2 = findViewById(id.slot_frame_2)
        imageFrame3 = findViewById(id.slot_frame_3)
        imageFrame4 = findViewById(id.slot_frame_4)
        imageFrame5 = findViewById(id.slot_frame_5)
        imageFrame6 = findViewById(id.slot_frame_6)
        imageFrame7 = findViewById(id.slot_frame_7)
        imageFrame8 = findViewById(id.slot_frame_8)
        imageFrame9 = findViewById(id.slot_frame_9)
        imageLayout1 = findViewById(id.slot_layout_1)
        imageLayout2 = findViewById(id.slot_layout_2)
        imageLayout3 = findViewById(id.slot_layout_3)
        imageLayout4 = findViewById(id.slot_layout_4)
        imageLayout5 = findViewById(id.slot_layout_5)
        imageLayout6 = findViewById(id.slot_layout_6)
        imageLayout7 = findViewById(id.slot_layout_7)
        imageLayout8 = findViewById(id.slot_layout_8)
        imageLayout9 = findViewById(id.slot_layout_9)
        attachment1 = findViewById(id.attachment_progress_1)
        attachment2 = findViewById(id.attachment_progress_2)
        attachment3 = findViewById(id.attachment_progress_3)
        attachment4 = findViewById(id.attachment_progress_4)
        attachment5 = findViewById(id.attachment_progress_5)
        attachment6 = findViewById(id.attachment_progress_6)
        attachment7 = findViewById(id.attachment_progress_7)
        attachment8 = findViewById(id.attachment_progress_8)
        attachment9 = findViewById(id.attachment_progress_9)
        attachment10 = findViewById(id.attachment_progress_10)
        attachment11 = findViewById(id.attachment_progress_11)
        attachment12 = findViewById(id.attachment_progress_12)
        attachment13 = findViewById(id.attachment_progress_13)
        attachment14 = findViewById(id.attachment_progress_14)
        attachment15 = findViewById(id.attachment_progress_15)

        // Position 0 is an empty entry, so the spinner starts with no type chosen; positions 1 to
        // 9 hold content types and 10 to 17 presets, 18 entries in all.
        val messageTypes = arrayOf("",
                resources.getString(string.new_group_content_type_1),
                resources.getString(string.new_group_content_type_2),
                resources.getString(string.new_group_content_type_3),
                resources.getString(string.new_group_content_type_4),
                resources.getString(string.new_group_content_type_5),
                resources.getString(string.new_group_content_type_6),
                resources.getString(string.new_group_content_type_7),
                resources.getString(string.new_group_content_type_8),
                resources.getString(string.new_group_content_type_9),
                resources.getString(string.new_group_pre_set_1),
                resources.getString(string.new_group_pre_set_2),
                resources.getString(string.new_group_pre_set_3),
                resources.getString(string.new_group_pre_set_4),
                resources.getString(string.new_group_pre_set_5),
                resources.getString(string.new_group_pre_set_6),
                resources.getString(string.new_group_pre_set_7),
                resources.getString(string.new_group_pre_set_8))

        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, messageTypes)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        typeSpinner = findViewById(id.spinner)
        typeSpinner.adapter = adapter
        typeSpinner.onItemSelectedListener = SpinnerSelectionListener(this)

        sendButton.setOnClickListener(ActionClickListener2(this, 1))
        // Only NullPointerException is swallowed here; any other exception from analytics
        // propagates out of onCreate.
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            firebaseAnalytics.logEvent("open_group_new_message_activity", analyticsParams)
        } catch (ignored: NullPointerException) {}

        val cameraTextView: TextView = findViewById(id.options_camera)
        val imageGalleryTextView: TextView = findViewById(id.options_gallery)
        val videoGalleryTextView: TextView = findViewById(id.options_video)
        val voiceOptionsTextView: TextView = findViewById(id.options_voice)

        cameraTextView.setOnClickListener(ClickDispatcher(2, this))
        imageGalleryTextView.setOnClickListener(ClickRouter(2, this))
        videoGalleryTextView.setOnClickListener(MediaInsertClickListener(this, 1))
        voiceOptionsTextView.setOnClickListener(ContentTypeClickListener(this, 2))

        val intent = getIntent()
        // A missing "server" extra defaults to 1, the first pair of hosts.
        val serverParam = intent.getIntExtra("server", 1)
        groupId = intent.getStringExtra("groupid")
        groupName = intent.getStringExtra("groupname")
        val adminId = intent.getStringExtra("adminid")
        val username = intent.getStringExtra("username")
        // adminFlag is 1 only when the current user id equals the "adminid" extra; a missing extra
        // (null) never matches and gives 0.
        adminFlag = if (getUserId() == adminId) 1 else 0

        messageInput.requestFocus()
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(messageInput, InputMethodManager.SHOW_IMPLICIT)

        // playSound plays soundId, and only while soundEnabled is true; the load listener receives
        // this activity.
        soundPool = SoundPool.Builder().build()
        soundPool.setOnLoadCompleteListener(ActivitySoundLoadListener(this))
        soundId = soundPool.load(this, raw.agree2, 1)

        val address1 = resources.getString(string.address1)
        val address2 = resources.getString(string.address2)
        val address3 = resources.getString(string.address3)
        val address4 = resources.getString(string.address4)

        // A "server" value other than 1 or 2 leaves baseUrl and mediaServer null, and the requests
        // below are then built with those nulls.
        if (serverParam == 1) {
            baseUrl = address1
            mediaServer = address3
        }
        else if (serverParam == 2) {
            baseUrl = address2
            mediaServer = address4
        }

        // Загрузить список хэштэгов
        val hashtagLoader = HashtagsLoader()
        // Both requests sent from onCreate use multipart form bodies of this type.
        val formType = MultipartBody.FORM
        val hashtagFormBuilder = MultipartBody.Builder()
        hashtagFormBuilder.setType(formType)
        hashtagFormBuilder.addFormDataPart("user_id", getUserId())
        hashtagFormBuilder.addFormDataPart("group_id", groupId)
        // Both parts are sent as the fixed string "0".
        hashtagFormBuilder.addFormDataPart("control", "0")
        hashtagFormBuilder.addFormDataPart("return_coor", "0")
        val hashtagFormBody = hashtagFormBuilder.build()
        val hashtagRequestBuilder = Request.Builder()
        RequestUrl.attach(StringBuilder(), baseUrl, "groups/hashtags/load_hashtags.php", hashtagRequestBuilder)
        hashtagRequestBuilder.method("POST", hashtagFormBody)
        val hashtagRequest = hashtagRequestBuilder.build()
        val hashtagClient = hashtagLoader.apiCall
        // The call runs asynchronously; MemberListCallback receives the loader and, through it,
        // the activity.
        hashtagClient.newCall(hashtagRequest).enqueue(MemberListCallback(hashtagLoader))

        attachButton.setOnClickListener(ButtonClickListener(this, 2))
        sendButton2.setOnClickListener(CommentActionsOrMediaClickListener(this, 3))
        emojiButton.setOnClickListener(MultiActionClickListener(2, this))
        mentionButton.setOnClickListener(ActionClickListener3(2, this))
        usernameView.text = username
        // The first three characters of the user id form the avatar folder: for id "12345" the
        // address ends in "small/123/12345.jpg". An id shorter than three characters makes
        // substring throw.
        val dir1 = getUserId().substring(0, 3)
        val imageLoader = Picasso.get()
        val urlBuilder0 = StringBuilder()
        PathBuilder.append(urlBuilder0, baseUrl, "images/users/avatars/small/", dir1, "/")
        val imageRequestBuilder = imageLoader.load(urlBuilder0.append(getUserId()).append(".jpg").toString())
        imageRequestBuilder.apply {
            placeholder(drawable.comment_image)
            // NO_STORE for memory and network means the fetched avatar is kept in neither
            // Picasso's memory cache nor the HTTP disk cache.
            memoryPolicy(MemoryPolicy.NO_STORE)
            networkPolicy(NetworkPolicy.NO_STORE)
            transform(ImageTransformer())
            into(avatarImage, null)
        }
        // registerForActivityResult must be called before the activity is started, which is why
        // both launchers are registered here rather than when a picker is opened.
        videoPicker = registerForActivityResult(IntentResultContract(), VideoPickCallback(this))

        imagePicker = registerForActivityResult(IntentResultContract(), ImagePickerResultCallback(this))

        submitButton.setOnClickListener(HashtagInsertClickListener(this, 1))

        val preCreateMessageLoader = MessageIdHandler()
        val createFormBuilder = MultipartBody.Builder()
        createFormBuilder.setType(formType)
        createFormBuilder.addFormDataPart("user_id", getUserId())
        createFormBuilder.addFormDataPart("group_id", groupId)
        createFormBuilder.addFormDataPart("group_name", groupName)
        // adminFlag goes to the server as the string "1" or "0"; media_server tells it which media
        // host the uploads will use.
        createFormBuilder.addFormDataPart("admin_message", adminFlag.toString())
        createFormBuilder.addFormDataPart("media_server", mediaServer)
        val createFormBody = createFormBuilder.build()
        val createRequestBuilder = Request.Builder()
        RequestUrl.attach(StringBuilder(), baseUrl, "groups/messages/pre_create_message.php", createRequestBuilder)
        createRequestBuilder.method("POST", createFormBody)
        val createRequest = createRequestBuilder.build()
        val createClient = preCreateMessageLoader.apiCall
        // Until messageId is set, uploads build their file names from a null messageId, and the
        // delete request sends it as well.
        createClient.newCall(createRequest).enqueue(MessageIdCallback(preCreateMessageLoader))
    }

    /**
     * Crops to the centered square, not a circle. For a 1200x800 bitmap: size 800, x = (1200 -
     * 800) / 2 = 200, y = 0.
     */
    class CircleCropTransform: Transformation {
        /**
         * Picasso uses this key to tell the transformed result apart in its cache.
         */
        override fun key(): String {return "circle"}
        override fun transform(bitmap: Bitmap): Bitmap {
            val size = min(bitmap.width, bitmap.height)
            val x = (bitmap.width - size) / 2
            val y = (bitmap.height - size) / 2
            val squaredBitmap = Bitmap.createBitmap(bitmap, x, y, size, size)
            // When a new bitmap was created the source is recycled, as Picasso requires of a
            // transformation that returns a different bitmap; when createBitmap returns the source
            // itself (already square) it must not be recycled.
            if (squaredBitmap != bitmap) {bitmap.recycle()}
            return squaredBitmap }
    }

    /**
     * Slots 2 to 9 map to their view; 1 and any other value, such as 0 or 10, fall back to slot 1.
     */
    fun getSlotImage(slotNumber: Int): ImageView {
        var imageView: ImageView = slotImage1
        if (slotNumber == 2) {imageView = slotImage2}
        else if (slotNumber == 3) {imageView = slotImage3}
        else if (slotNumber == 4) {imageView = slotImage4}
        else if (slotNumber == 5) {imageView = slotImage5}
        else if (slotNumber == 6) {imageView = slotImage6}
        else if (slotNumber == 7) {imageView = slotImage7}
        else if (slotNumber == 8) {imageView = slotImage8}
        else if (slotNumber == 9) {imageView = slotImage9}
        return imageView
    }

    /**
     * Posted to the UI thread so network callbacks can end the screen; FinishWithResultRunnable
     * receives the result.
     */
    fun finishWithResult(result: Boolean) {
        runOnUiThread(FinishWithResultRunnable(this, result))
    }

    /**
     * The picked image comes back through imagePicker to ImagePickerResultCallback.
     */
    fun launchImagePicker() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        imagePicker.launch(intent)
    }

    fun launchVideoPicker() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "video/*"
        videoPicker.launch(intent)
    }

    // The Java helpers' names for uploadImage, uploadVideo, showMessage, playSound,
    // launchImagePicker and compressVideos.
    fun addImage(index: Int, imagePath: String) = uploadImage(index, imagePath)

    fun addVideo(index: Int, videoPath: String) = uploadVideo(index, videoPath)

    fun showToast(text: String) = showMessage(text)

    // The create_message reply has been handled: records whether the draft was published
    // (onDestroy deletes it while false) and returns to the messages list with that result.
    fun setSendEnabled(sent: Boolean) {
        // messageSent is set before the finish is posted, so onDestroy already sees true and does
        // not delete the published message.
        messageSent = sent
        finishWithResult(sent)
    }

    @Throws(IOException::class)
    fun showVideoPreview(index: Int, videoPath: String) = uploadVideoThumbnail(index, videoPath)

    fun prepareForSend() = playSound()

    fun playClick() = playSound()

    fun requestMediaPermission() = launchImagePicker()

    fun O_FileG() = launchImagePicker()

    fun compressVideo(activity: Group_Create_Message_Activity, targetActivity: Group_Create_Message_Activity,
                      videoUris: ArrayList<Uri>, width: Int, height: Int, slot: Int, statusView: TextView) =
        compressVideos(activity, targetActivity, videoUris, width, height, slot, statusView)

    /**
     * Posts TextRunnable with code 2 and the text, so a toast can be requested from any thread.
     */
    fun showMessage(text: String) {
        runOnUiThread(TextRunnable(this, 2, text))
    }

    /**
     * Splits the text at spaces and newlines, with '#' also starting a token, so a hashtag typed
     * right after a word is still completed on its own.
     */
    class MessageTokenizer: MultiAutoCompleteTextView.Tokenizer {
        override fun findTokenStart(text: CharSequence, cursor: Int): Int {
            // Walks back to the nearest '#', or to just after the nearest space or newline, so the
            // token is the tag or word before the cursor, and a cursor at 0 gives 0. For "hi #po"
            // with the cursor at 6 the start is 3, and for "hi#po" at 5 it is 2.
            var start = cursor
            while (start > 0 && text[start - 1] != ' ' && text[start - 1] != '\n') {
                start--
                if (text[start] == '#') break
            }
            return start
        }
        /**
         * The token ends at the first space or newline at or after the cursor, else at the text's
         * end: for "hi #po x" with the cursor at 3 the end is 6.
         */
        override fun findTokenEnd(text: CharSequence, cursor: Int): Int {
            val length = text.length
            for (i in cursor until length) {
                if (text[i] == ' ' || text[i] == '\n') {
                    return i
                }
            }
            return length
        }
        override fun terminateToken(text: CharSequence): CharSequence {
            var length = text.length
            while (length > 0 && text[length - 1] == ' ') {
                length--
            }
            // After trailing spaces are trimmed only a newline can end the text here, so "#po\n  "
            // is returned unchanged.
            if (length > 0 && (text[length - 1] == ' ' || text[length - 1] == '\n')) {
                return text
            }
            if (text is Spanned) {
                var spannableString = SpannableString("")
                if (length > 0 && text[length - 1] == ' ') {
                    spannableString = SpannableString("$text ")
                } else if (length > 0) {
                    length--
                    if (text[length] == '\n') {
                        spannableString = SpannableString("$text\n")
                    }
                }
                TextUtils.copySpansFrom(
                        text, 0, text.length,
                        Any::class.java, spannableString, 0
                )
                return spannableString
            }
            // For plain text the result is the original text plus one space in every case, because
            // the trimmed length is not applied: "#po" becomes "#po " and "#po  " becomes "#po
            // ".
            if (length > 0) {
                length--
                if (text[length] == ' ') {
                    return "$text "
                }
            }
            return "$text "
        }

    }

    /**
     * super.onBackPressed is not called; leaving happens through finishWithResult(false).
     */
    override fun onBackPressed() {
        playSound()
        val messageDeleter = MessageDeleter()
        // messageSent is still false, so onDestroy later sends a second delete request, with code
        // 5.
        messageDeleter.sendDeleteRequest(4)
        finishWithResult(false)
    }

    /**
     * Sends the draft's delete request; each caller creates a new instance, so each request gets
     * its own client.
     */
    inner class MessageDeleter {
        @JvmField
        val apiCall = OkHttpClient()
        @JvmField
        val client = this@Group_Create_Message_Activity
        @JvmField
        val activity = this@Group_Create_Message_Activity
        fun sendDeleteRequest(messageType: Int) {
            // The messageType argument is only logged, under tag "ooo"; the request built below is
            // the same for code 4 and code 5.
            Log.d("ooo", messageType.toString())
            val formBuilder = MultipartBody.Builder()
            formBuilder.setType(MultipartBody.FORM)
            formBuilder.addFormDataPart("user_id", getUserId())
            formBuilder.addFormDataPart("message_id", messageId)
            formBuilder.addFormDataPart("group_id", groupId)
            val formBody = formBuilder.build()
            val requestBuilder = Request.Builder()
            RequestUrl.attach(StringBuilder(), baseUrl, "groups/messages/delete_message.php", requestBuilder)
            requestBuilder.method("POST", formBody)
            val request = requestBuilder.build()
            val apiCall = this.apiCall
            val call = apiCall.newCall(request)
            // EmptyCallback receives the reply, so the result of the delete is not acted on, and
            // the screen does not wait for it.
            call.enqueue(EmptyCallback()) }
    }

    /**
     * Same holder shape as the other inner classes: its own client and two references to the
     * activity.
     */
    inner class RequestHolder {
        @JvmField
        val apiCall = OkHttpClient()
        @JvmField
        val client = this@Group_Create_Message_Activity
        @JvmField
        val activity = this@Group_Create_Message_Activity
    }

    /**
     * A draft still unsent when the activity is destroyed is deleted on the server; only
     * setSendEnabled(true) sets messageSent and so prevents this.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!messageSent) {
            val messageDeleter = MessageDeleter()
            messageDeleter.sendDeleteRequest(5) }
    }

    /**
     * Same mapping as getSlotImage: 2 to 9 pick their bar, and 1 or any other value gives
     * slotProgress1.
     */
    fun getSlotProgress(index: Int): ProgressBar {
        var progressBar: ProgressBar =  slotProgress1
        if (index == 2) {progressBar = slotProgress2}
        else if (index == 3) {progressBar = slotProgress3}
        else if (index == 4) {progressBar = slotProgress4}
        else if (index == 5) {progressBar = slotProgress5}
        else if (index == 6) {progressBar = slotProgress6}
        else if (index == 7) {progressBar = slotProgress7}
        else if (index == 8) {progressBar = slotProgress8}
        else if (index == 9) {progressBar = slotProgress9}
        return progressBar
    }

    /**
     * Code 808 opens the image picker and 909 the video picker, only when the first result is
     * granted. An empty grantResults, as after a cancelled request, and any other code do nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            808 -> { if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {launchImagePicker()} }
            909 -> { if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {launchVideoPicker()} } }
    }

    /**
     * Holder for small-image uploads; uploadImage passes it to GroupMemberCallback.
     */
    inner class ImageUploader {
        @JvmField
        val apiCall = OkHttpClient()
        @JvmField
        val client = this@Group_Create_Message_Activity
        @JvmField
        val activity = this@Group_Create_Message_Activity
    }

    /**
     * Holder used for video thumbnail uploads; uploadVideoThumbnail passes it to
     * ErrorOnlyCallback.
     */
    inner class ErrorHandler {
        @JvmField
        val apiCall = OkHttpClient()
        @JvmField
        val client = this@Group_Create_Message_Activity
        @JvmField
        val activity = this@Group_Create_Message_Activity
    }

    /**
     * Holder for video uploads; uploadVideo passes it to GroupCreateResponseCallback.
     */
    inner class VideoUploader {
        @JvmField
        val apiCall = OkHttpClient()
        @JvmField
        val client = this@Group_Create_Message_Activity
        @JvmField
        val activity = this@Group_Create_Message_Activity
    }

    fun uploadImage(index: Int, imagePath: String) {
        val file = File(imagePath)
        // A path that does not exist does nothing: no preview, no progress, no request.
        if (file.exists()) {
            val imageLoader = Picasso.get()
            val imageRequestBuilder = imageLoader.load(file)
            imageRequestBuilder.apply {
                placeholder(drawable.attachment)
                transform(CircleCropTransform())
                into(getSlotImage(index), null)
            }
            val imageUploader = ImageUploader()
            val progressBar = getSlotProgress(index)
            val imageView = getSlotImage(index)
            val imagePostfix = NumberConcat.of("_", index)
            val dialogShowRunnable = DialogShowRunnable(1, progressBar)
            // The slot's progress is shown through a posted runnable; the callback is handed the
            // same bar.
            runOnUiThread(dialogShowRunnable)
            // Compression runs on the calling thread: center square, 1000x1000, JPEG quality 20,
            // written to cacheDir/<index>.jpg.
            val compressedFile = compressImageFile(imagePath, index, true)
            // The extension comes from the original path, so "a.png" gives "png" although the
            // uploaded bytes are JPEG. A path with no dot gives lastIndexOf -1, so the whole path
            // is used.
            val extension = imagePath.substring(imagePath.lastIndexOf(".") + 1)
            val fileName = NameBuilder.build(StringBuilder(), messageId, imagePostfix, ".", extension)
            val formBuilder = MultipartBody.Builder()
            formBuilder.setType(MultipartBody.FORM)
            formBuilder.addFormDataPart("image", fileName,
                    RequestBody.create(MediaType.get("image/*"), compressedFile))
            val formBody = formBuilder.build()
            val requestBuilder = Request.Builder()
            RequestUrl.attach(StringBuilder(), mediaServer, "groups/messages/upload_small_message_image.php", requestBuilder)
            requestBuilder.method("POST", formBody)
            val request = requestBuilder.build()
            val apiCall = imageUploader.apiCall
            val call = apiCall.newCall(request)
            // The callback gets the slot index, its image view and progress bar, the original
            // image path and the uploader holder.
            call.enqueue(GroupMemberCallback(index, imageView, progressBar, imagePath, imageUploader))
        }
    }

    /**
     * Unlike images, the video file is uploaded as it is, with no compression in this method.
     */
    fun uploadVideo(index: Int, videoPath: String) {
        if (File(videoPath).exists()) {
            val videoUploader = VideoUploader()
            val progressBar = getSlotProgress(index)
            val imageView = getSlotImage(index)
            // Same slot mapping as getSlotImage: 2 to 9 pick their video mark, and any other index
            // gives slotPreview1.
            var previewView: ImageView = slotPreview1
            if (index == 2) {previewView = slotPreview2}
            else if (index == 3) {previewView = slotPreview3}
            else if (index == 4) {previewView = slotPreview4}
            else if (index == 5) {previewView = slotPreview5}
            else if (index == 6) {previewView = slotPreview6}
            else if (index == 7) {previewView = slotPreview7}
            else if (index == 8) {previewView = slotPreview8}
            else if (index == 9) {previewView = slotPreview9}
            val videoPostfix = NumberConcat.of("_", index)
            runOnUiThread(DialogShowRunnable(1, progressBar))
            val file = File(videoPath)
            val extension = videoPath.substring(videoPath.lastIndexOf(".") + 1)
            val fileName = NameBuilder.build(StringBuilder(), messageId, videoPostfix, ".", extension)
            // The whole file is the body of the "video" part, named from messageId, the slot
            // postfix and the original extension.
            val videoBody = RequestBody.create(MediaType.get("video/*"), file)
            val formBuilder = MultipartBody.Builder()
            formBuilder.setType(MultipartBody.FORM)
            formBuilder.addFormDataPart("video", fileName, videoBody)
            val formBody = formBuilder.build()
            val requestBuilder = Request.Builder()
            RequestUrl.attach(StringBuilder(), mediaServer, "groups/messages/upload_message_video.php", requestBuilder)
            requestBuilder.method("POST", formBody)
            val request = requestBuilder.build()
            val apiCall = videoUploader.apiCall
            val call = apiCall.newCall(request)
            call.enqueue(GroupCreateResponseCallback(videoUploader, progressBar, imageView, previewView))
        }
    }

    // Saves a frame of the video as the slot's preview and uploads it as a small image
    @Throws(IOException::class)
    fun uploadVideoThumbnail(index: Int, videoPath: String) {
        if (File(videoPath).exists()) {
            val retriever = MediaMetadataRetriever()
            var bitmap: Bitmap? = null
            try {
                retriever.setDataSource(videoPath)
                // getFrameAtTime takes microseconds, so 5L asks for a frame near the very start.
                // Any exception is ignored and leaves bitmap null.
                bitmap = retriever.getFrameAtTime(5L)
            } catch (ignored: Exception) {}
            // The thumbnail file has the same name compressImageFile writes for this slot,
            // cacheDir/<index>.jpg, so slot 3 uses cacheDir/3.jpg for both.
            val thumbnailFile = File("${cacheDir}${File.separator}$index.jpg")
            val outputStream = ByteArrayOutputStream()
            // If no frame was read, bitmap is still null here and the method returns without a
            // preview or upload.
            if (bitmap == null) return
            // Written at quality 100 first; compressImageFile then decodes this file and
            // overwrites it with the square quality-20 version.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            val bytes = outputStream.toByteArray()
            val fos = FileOutputStream(thumbnailFile)
            fos.write(bytes)
            fos.flush()
            fos.close()
            val thumbnailUri = Uri.fromFile(thumbnailFile).toString()
            // Both caches are skipped, so a slot whose cache file is rewritten is not shown from
            // an older cached copy of the same path.
            val imageRequestBuilder = Picasso.get().load(thumbnailFile)
            imageRequestBuilder.apply {
                networkPolicy(NetworkPolicy.NO_STORE)
                memoryPolicy(MemoryPolicy.NO_STORE)
                transform(CircleCropTransform())
                into(getSlotImage(index), null)
            }
            val thumbnailUploader = ErrorHandler()
            val imagePostfix = NumberConcat.of("_", index)
            // The source and the destination are the same file; decodeFile finishes before the
            // output stream opens it.
            val compressedFile = compressImageFile(thumbnailFile.absolutePath, index, true)
            // The extension comes from the thumbnail URI and is always "jpg".
            val extension = thumbnailUri.substring(thumbnailUri.lastIndexOf(".") + 1)
            val fileName = NameBuilder.build(StringBuilder(), messageId, imagePostfix, ".", extension)
            val formBuilder = MultipartBody.Builder()
            formBuilder.setType(MultipartBody.FORM)
            formBuilder.addFormDataPart("image", fileName,
                    RequestBody.create(MediaType.get("image/*"), compressedFile))
            val formBody = formBuilder.build()
            val requestBuilder = Request.Builder()
            RequestUrl.attach(StringBuilder(), mediaServer, "groups/messages/upload_small_message_image.php", requestBuilder)
            requestBuilder.method("POST", formBody)
            val request = requestBuilder.build()
            val apiCall = thumbnailUploader.apiCall
            val call = apiCall.newCall(request)
            call.enqueue(ErrorOnlyCallback(thumbnailUploader))
        }
    }

    /**
     * Writes cacheDir/<index>.jpg, so each slot has one file. A later call for the same slot,
     * square or not, replaces it. On an error it is printed and the file deleted, and the file is
     * returned anyway, so an upload of it fails.
     */
    fun compressImageFile(filePath: String, index: Int, isSquareFormat: Boolean): File? {
        // Stays null only if building the file name fails; after that, the File is returned even
        // when writing failed.
        var compressedFile: File? = null
        try {
            val compressedFileName = "${cacheDir.toString()}${File.separator}$index.jpg"
            compressedFile = File(compressedFileName)
            val bitmap: Bitmap
            val maxPixelSize = 1800
            val outputStream = ByteArrayOutputStream()
            val compressionQuality = 40
            // The square path crops and scales to 1000x1000 at quality 20, ignoring maxPixelSize
            // and compressionQuality. For 3000x2000: size 2000, x = 500, y = 0, then 1000x1000.
            if (isSquareFormat) {
                val unscaledBitmap = BitmapFactory.decodeFile(filePath)
                val size = min(unscaledBitmap.width, unscaledBitmap.height)
                val x = (unscaledBitmap.width - size) / 2
                val y = (unscaledBitmap.height - size) / 2
                val squaredBitmap = Bitmap.createBitmap(unscaledBitmap, x, y, size, size)
                if (squaredBitmap != unscaledBitmap) {unscaledBitmap.recycle()}
                bitmap = Bitmap.createScaledBitmap(squaredBitmap, 1000, 1000, false)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 20, outputStream)
            } else {
                val unscaledBitmap = BitmapFactory.decodeFile(filePath)
                // Only a side above 1800 triggers scaling; 1800x1000 is kept as decoded.
                if (unscaledBitmap.height > maxPixelSize || unscaledBitmap.width > maxPixelSize) {
                    // The longer side becomes 1800 and the other keeps the ratio. For 4000x3000:
                    // ratio 1.333, height round(1800 / 1.333) = 1350. For 2000x3000: width 1200,
                    // height 1800. For 2500x2500: 1800x1800.
                    bitmap = if (unscaledBitmap.width > unscaledBitmap.height) {
                        val ratio = unscaledBitmap.width.toDouble() / unscaledBitmap.height
                        Bitmap.createScaledBitmap(unscaledBitmap, maxPixelSize,
                                (maxPixelSize.toDouble() / ratio).roundToInt(), false)
                    } else {
                        if (unscaledBitmap.height > unscaledBitmap.width) {
                            val ratio = unscaledBitmap.height.toDouble() / unscaledBitmap.width
                            Bitmap.createScaledBitmap(unscaledBitmap,
                                    (maxPixelSize.toDouble() / ratio).roundToInt(), maxPixelSize, false)
                        } else {
                            Bitmap.createScaledBitmap(unscaledBitmap, maxPixelSize, maxPixelSize, false)
                        }
                    }
                } else {bitmap = unscaledBitmap}
                // The non-square output uses quality 40, and its source bitmap is not recycled,
                // unlike in the square branch.
                bitmap.compress(Bitmap.CompressFormat.JPEG, compressionQuality, outputStream)
            }
            // The whole JPEG is built in memory first and then written in a single call.
            val bytes = outputStream.toByteArray()
            val fos = FileOutputStream(compressedFile)
            fos.write(bytes)
            fos.flush()
            fos.close()
        } catch (e: Exception) {e.printStackTrace(); compressedFile?.delete()}
        // The same path is returned for every call with this index, so square and non-square
        // results for one slot overwrite each other.
        return compressedFile
    }

    fun playSound() {
        if (soundEnabled) {
            // Plays at 0.12 volume on both channels, priority 1, no loop and normal rate.
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1.0f)
        }
    }

    // Picks a target size that shrinks larger sources more, rounded down to multiples of 16,
    // then starts one compression per selected video
    fun compressVideos(activity: Group_Create_Message_Activity, targetActivity: Group_Create_Message_Activity,
                       videoUris: ArrayList<Uri>, width: Int, height: Int, slot: Int, statusView: TextView) {
        // The scale depends on both sides, but the long side is always computed from width.
        val sourceWidth: Double
        val scale: Double
        // Either side at 3840 or more gives 0.2. Otherwise either side at 1920 or more gives 0.5,
        // and either at 1280 or more gives 0.75. Both under 1280 give 0.95 from 960 up and 0.9
        // below, so sources under 960 shrink slightly more than those between 960 and 1279.
        if (width < 3840 && height < 3840) {
            if (width < 1920 && height < 1920) {
                if (width < 1280 && height < 1280) {
                    if (width < 960 && height < 960) {
                        sourceWidth = width.toDouble()
                        scale = 0.9
                    } else {
                        sourceWidth = width.toDouble()
                        scale = 0.95
                    }
                } else {
                    sourceWidth = width.toDouble()
                    scale = 0.75
                }
            } else {
                sourceWidth = width.toDouble()
                scale = 0.5
            }
        } else {
            sourceWidth = width.toDouble()
            scale = 0.2
        }
        // toInt truncates. For 1920x1080 (scale 0.5): 960 / 16 = 60, so 960; 540 / 16 = 33.75, so
        // 33, giving 528. For 640x480 (0.9): 576 and 432.
        var longSide = ((sourceWidth * scale / 16.0).toInt() * 16).toDouble()
        var shortSide = ((height * scale / 16.0).toInt() * 16).toDouble()
        // The swap makes shortSide the smaller value whatever the orientation: 720x1280 (0.75)
        // gives 540 → 528 and 960, swapped to 528 and 960.
        if (shortSide > longSide) {
            val swap = shortSide
            shortSide = longSide
            longSide = swap
        }
        // Only the folder name constant is passed, not a resolved path.
        val folder = Environment.DIRECTORY_MOVIES
        val callback = VideoCompressCallback(this, slot, targetActivity, statusView)
        // The derived sizes are passed last, shortSide before longSide; the other arguments are
        // fixed for every call.
        val config = CompressionConfig(CompressionQuality.VERY_LOW, 30, false, 250, false, true,
                shortSide, longSide)
        // One compression starts per uri. All share one config and callback, so every video gets
        // the size derived from the single width and height passed in. An empty list starts
        // nothing.
        Compressor.start(activity, videoUris, true, folder, config, callback)
    }

    /**
     * Uploads the non-square version (longer side at most 1800, quality 40) to the large-image
     * script; it writes the same cacheDir/<index>.jpg as the small upload for that slot.
     */
    inner class LargeImageUploader {
        @JvmField
        val apiCall = OkHttpClient()
        @JvmField
        val client = this@Group_Create_Message_Activity
        @JvmField
        val activity = this@Group_Create_Message_Activity
        fun uploadLargeImage(imagePath: String, index: Int, progressBar: ProgressBar, smallImageView: ImageView) {
            val imagePostfix = NumberConcat.of("_", index)
            // Compression runs on whichever thread calls this method, before the request is
            // queued.
            val compressedFile = compressImageFile(imagePath, index, false)
            val extension = imagePath.substring(imagePath.lastIndexOf(".") + 1)
            val fileName = NameBuilder.build(StringBuilder(), messageId, imagePostfix, ".", extension)
            val formBuilder = MultipartBody.Builder()
            formBuilder.setType(MultipartBody.FORM)
            formBuilder.addFormDataPart("image", fileName,
                    RequestBody.create(MediaType.get("image/*"), compressedFile))
            val formBody = formBuilder.build()
            val requestBuilder = Request.Builder()
            RequestUrl.attach(StringBuilder(), mediaServer, "groups/messages/upload_large_message_image.php", requestBuilder)
            requestBuilder.method("POST", formBody)
            val request = requestBuilder.build()
            val apiCall = this.apiCall
            val call = apiCall.newCall(request)
            // ImageUploadCallback gets this holder, the slot's progress bar and its small image
            // view.
            call.enqueue(ImageUploadCallback(this, progressBar, smallImageView))
        }
    }

    /**
     * Set in onCreate from the "server" extra; null until then, or for a server value other than 1
     * or 2.
     */
    @JvmField var baseUrl: String? = null
    @JvmField var pendingText: String? = null
    @JvmField var mediaServer: String? = null
    @JvmField var groupId: String? = null
    @JvmField var groupName: String? = null
    /**
     * Used in every upload name and in the delete request; it is null until something assigns it.
     */
    @JvmField var messageId: String? = null
    /**
     * 1 when the current user is the group's admin, else 0; sent as admin_message.
     */
    @JvmField var adminFlag = 0
    /** The group's placed hashtags (hi, hn); none until they are loaded. */
    @JvmField var hashtags: Array<Array<String>> = emptyArray()
    @JvmField var themeMessage = 0
    @JvmField var videoIndices = ""
    /**
     * Gates playSound; while false no sound plays.
     */
    @JvmField var soundEnabled = false
    @JvmField var toast: Toast? = null
    @JvmField var imageCount = 0
    @JvmField var videoCount = 0
    @JvmField var hashtagCount = 0
    /**
     * Cleared by resetState when the send request has been answered.
     */
    @JvmField var sending = false
    /**
     * Checked by onDestroy: while false, the draft is deleted on the server.
     */
    @JvmField var messageSent = false
    /**
     * Built and loaded in onCreate; soundId is the id returned by load.
     */
    lateinit var soundPool: SoundPool
    @JvmField var soundId: Int = 0
    lateinit var messageInput: MultiAutoCompleteTextView
    lateinit var typeSpinner: Spinner
    lateinit var imagePicker: ActivityResultLauncher<Intent>
    lateinit var videoPicker: ActivityResultLauncher<Intent>
    lateinit var avatarImage: ImageView
    /**
     * slotImage1 to 9 and imageView1 to 9 refer to the same nine views.
     */
    lateinit var slotImage1: ImageView
    lateinit var slotImage2: ImageView
    lateinit var slotImage3: ImageView
    lateinit var slotImage4: ImageView
    lateinit var slotImage5: ImageView
    lateinit var slotImage6: ImageView
    lateinit var slotImage7: ImageView
    lateinit var slotImage8: ImageView
    lateinit var slotImage9: ImageView
    lateinit var photoPanel: LinearLayout
    lateinit var videoPanel: LinearLayout
    lateinit var attachButton: Button
    lateinit var submitButton: Button
    lateinit var sendButton: Button
    lateinit var mainProgress: ProgressBar
    lateinit var slotProgress1: ProgressBar
    lateinit var slotProgress2: ProgressBar
    lateinit var slotProgress3: ProgressBar
    lateinit var slotProgress4: ProgressBar
    lateinit var slotProgress5: ProgressBar
    lateinit var slotProgress6: ProgressBar
    lateinit var slotProgress7: ProgressBar
    lateinit var slotProgress8: ProgressBar
    lateinit var slotProgress9: ProgressBar
    lateinit var statusLabel0: TextView
    lateinit var statusLabel1: TextView
    lateinit var statusLabel2: TextView
    lateinit var statusLabel3: TextView
    lateinit var statusLabel4: TextView
    lateinit var statusLabel5: TextView
    lateinit var statusLabel6: TextView
    lateinit var statusLabel7: TextView
    lateinit var statusLabel8: TextView
    lateinit var slotPreview1: ImageView
    lateinit var slotPreview2: ImageView
    lateinit var slotPreview3: ImageView
    lateinit var slotPreview4: ImageView
    lateinit var slotPreview5: ImageView
    lateinit var slotPreview6: ImageView
    lateinit var slotPreview7: ImageView
    lateinit var slotPreview8: ImageView
    lateinit var slotPreview9: ImageView
    lateinit var imageView1: ImageView
    lateinit var imageView2: ImageView
    lateinit var imageView3: ImageView
    lateinit var imageView4: ImageView
    lateinit var imageView5: ImageView
    lateinit var imageView6: ImageView
    lateinit var imageView7: ImageView
    lateinit var imageView8: ImageView
    lateinit var imageView9: ImageView
    lateinit var imageOverlay1: ImageView
    lateinit var imageOverlay2: ImageView
    lateinit var imageOverlay3: ImageView
    lateinit var imageOverlay4: ImageView
    lateinit var imageOverlay5: ImageView
    lateinit var imageOverlay6: ImageView
    lateinit var imageOverlay7: ImageView
    lateinit var imageOverlay8: ImageView
    lateinit var imageOverlay9: ImageView
    lateinit var imagesLayout: LinearLayout
    lateinit var secondImageRow: LinearLayout
    lateinit var thirdImageRow: LinearLayout
    lateinit var attachmentsLayout: LinearLayout
    lateinit var secondRowLayout: LinearLayout
    lateinit var thirdRowLayout: LinearLayout
    lateinit var attachmentLayout: LinearLayout
    lateinit var attachmentPreview: LinearLayout
    lateinit var attachmentPanel: LinearLayout
    lateinit var imageFrame1: FrameLayout
    lateinit var imageFrame2: FrameLayout
    lateinit var imageFrame3: FrameLayout
    lateinit var imageFrame4: FrameLayout
    lateinit var imageFrame5: FrameLayout
    lateinit var imageFrame6: FrameLayout
    lateinit var imageFrame7: FrameLayout
    lateinit var imageFrame8: FrameLayout
    lateinit var imageFrame9: FrameLayout
    lateinit var imageLayout1: LinearLayout
    lateinit var imageLayout2: LinearLayout
    lateinit var imageLayout3: LinearLayout
    lateinit var imageLayout4: LinearLayout
    lateinit var imageLayout5: LinearLayout
    lateinit var imageLayout6: LinearLayout
    lateinit var imageLayout7: LinearLayout
    lateinit var imageLayout8: LinearLayout
    lateinit var imageLayout9: LinearLayout
    /**
     * All fifteen are assigned in onCreate; reading one before then throws.
     */
    lateinit var attachment1: ProgressBar
    lateinit var attachment2: ProgressBar
    lateinit var attachment3: ProgressBar
    lateinit var attachment4: ProgressBar
    lateinit var attachment5: ProgressBar
    lateinit var attachment6: ProgressBar
    lateinit var attachment7: ProgressBar
    lateinit var attachment8: ProgressBar
    lateinit var attachment9: ProgressBar
    lateinit var attachment10: ProgressBar
    lateinit var attachment11: ProgressBar
    lateinit var attachment12: ProgressBar
    lateinit var attachment13: ProgressBar
    lateinit var attachment14: ProgressBar
    lateinit var attachment15: ProgressBar
}
