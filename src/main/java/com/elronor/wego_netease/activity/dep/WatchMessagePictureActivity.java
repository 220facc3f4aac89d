/*
 * Shows an IM picture message full screen. start puts the message into the intent as a
 * Serializable extra, and onCreate reads it back, prefers an existing local file over the remote
 * URL, and has Coil load the picture into one image view that closes the screen on tap.
 */
package com.elronor.wego_netease.activity.dep;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.calvenor.android.R;

import java.io.File;

import coil.Coil;
import coil.request.ImageRequest;

/**
 * Shows a picture message's picture on the whole screen: its local file when it is there, else its
 * url. A tap closes it.
 */
public class WatchMessagePictureActivity extends AppCompatActivity {

    private static final String EXTRA_MESSAGE = "message";

    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent(context, WatchMessagePictureActivity.class);
        // Stored and read back under the same key as a Serializable.
        intent.putExtra(EXTRA_MESSAGE, message);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_message_picture);
        ImageView imageView = findViewById(R.id.watch_picture_image_view);
        // The tap handler is set before the message check, so even a blank screen closes on tap.
        imageView.setOnClickListener(v -> finish());
        IMMessage message = (IMMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        // A missing message, or one whose attachment is not a FileAttachment, leaves the image
        // view empty.
        if (message == null || !(message.getAttachment() instanceof FileAttachment)) {
            return;
        }
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        // A null path, or a path whose file no longer exists, falls back to the attachment's URL.
        Object data = attachment.getPath() != null && new File(attachment.getPath()).exists()
                ? new File(attachment.getPath())
                : attachment.getUrl();
        // The request targets imageView directly, and Coil sets the loaded image on it when the
        // request finishes.
        Coil.imageLoader(this).enqueue(new ImageRequest.Builder(this).data(data).target(imageView).build());
    }
}
