/*
 * Shows one avatar image full-screen: startActivity packs the avatar string and a Rect into the
 * intent, and onCreate loads that string into the layout's image view, which finishes the activity
 * on tap.
 */
package com.elronor.wego_user.activity.info

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import coil.load
import com.calvenor.android.R

/**
 * The profile avatar shown large; a tap anywhere closes it. The avatar's on-screen rect travels
 * with the intent as "rect".
 */
class BigAvatarActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must come before findViewById, or the image view lookup returns null and
        // the load call below throws.
        setContentView(R.layout.user_activity_big_avatar)
        val imageView = findViewById<AppCompatImageView>(R.id.big_avatar_image_view)
        imageView.load(intent.getStringExtra("avatar"))
        imageView.setOnClickListener { finish() }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, rect: Rect, avatar: String) {
            context.startActivity(
                Intent(context, BigAvatarActivity::class.java)
                    .putExtra("rect", rect)
                    .putExtra("avatar", avatar)
            )
        }
    }
}
