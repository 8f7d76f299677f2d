/*
 * Shows the current agent's promotion card and lets the user share it or save it to the gallery.
 * initData loads the agent, fills the name and phone views, then requests a mini-program code
 * whose base64 image is decoded into the QR view. Button bnt1 fetches share info, downloads the
 * share image with Glide, compresses it and hands it to WxTools. Button bnt2 asks for storage
 * permission, renders mShareView into a bitmap and writes it as a PNG on a worker thread. The
 * worker posts the file path to the main-thread handler, which registers the image and re-enables
 * bnt2.
 */
package com.brivitia.ui.me

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.util.Base64
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brisario.utils.BitmapUtils
import com.brisario.utils.ToastyUtils
import com.brivitia.R
import com.brivitia.base.MyBaseActivity
import com.brivitia.databinding.ActivityQrCodeBinding
import com.brivitia.module.CurAgent
import com.brivitia.module.ShareGoodInfoBean
import com.brivitia.module.WxImageBean
import com.brivitia.utils.SUtils
import com.brivitia.utils.WxTools
import com.brivitia.utils.getShareSpm
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonObject
import com.rxjava.rxlife.RxLife
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

import io.reactivex.rxjava3.functions.Consumer

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import rxhttp.wrapper.param.RxHttp

@Route(path = "/me/qr_code")
class QRCodeActivity : MyBaseActivity() {

    /**
     * Assigned in getContentView; it must not be read before that call.
     */
    private lateinit var mBinding: ActivityQrCodeBinding

    override fun initData() {
        getObLife(
            RxHttp.get("/free/fenxiao/agent/selectAgent")
                .asResponse(CurAgent::class.java), true
        )
            .subscribe({

                // When audit is null, no fields are filled and no QR code is requested.
                val agent = it.audit
                agent?.apply {
                    findViewById<TextView>(R.id.tv_name).text = name
                    findViewById<TextView>(R.id.tv_phone).text = "电话号码：$mobile"
                    val jsons = JsonObject()
                    // The agent's userId becomes agentId, which getShareSpm turns into the scene
                    // parameter of the code request.
                    jsons.addProperty("agentId", userId)
                    getWxImage(jsons)
                }

            }, baseErrConsumer)
    }

    private fun getWxImage(json: JsonObject) {
        getObLife(RxHttp.get("/free/wxMiniGoods/getSeanWxCode") //
            .add("scene", getShareSpm(json)) //
            .add("type", 1) //
            .asResponse(WxImageBean::class.java), true
        ) //
            .subscribe({
                // imageStream is base64 text; if the decoded bytes are not a valid image,
                // decodeByteArray returns null and the ImageView ends up empty.
                val decode: ByteArray = Base64.decode(it.imageStream, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
                findViewById<ImageView>(R.id.iv_qr_code).setImageBitmap(bitmap)

            }, baseErrConsumer)

    }

    override fun getContentView(): Any {
        mBinding = ActivityQrCodeBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("我的推广码")
    }


    override fun initEvent() {
        super.initEvent()
        // Debounced so a fast double tap starts only one share request.
        ClickUtils.applySingleDebouncing(
            findViewById<MaterialButton>(R.id.bnt1)
        ) {

            getShareInfo()
        }

        ClickUtils.applySingleDebouncing(
            findViewById<MaterialButton>(R.id.bnt2)
        ) {

            // Stays disabled until the permission is denied, the write fails or the handler
            // finishes registering the image.
            findViewById<MaterialButton>(R.id.bnt2).isEnabled = false //防止连续点击

            //获取读写权限
            AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted {
                    // Captures the whole share layout as drawn, not just the QR image.
                    val returnedBitmap =
                        BitmapUtils.createViewBitmap(findViewById<ConstraintLayout>(R.id.mShareView))
                    // The fixed name means every save targets the same file, e.g.
                    // ".../DCIM/Camera/AuthCode.png", replacing the previous one.
                    saveMyBitmap("AuthCode", returnedBitmap)
                }
                .onDenied {
                    ToastUtils.showLong("无法获取存储权限")
                    findViewById<MaterialButton>(R.id.bnt2).isEnabled = true
                }
                .start()

        }

    }


    /**
     * 保存生成的指定Bitmap为图片
     */
    private fun saveMyBitmap(bitName: String, bmp: Bitmap) {
        // File IO runs off the main thread; results reach the UI only through the handler or
        // runOnUiThread.
        Thread {
            val path =
                Environment.getExternalStorageDirectory().path + "/DCIM/Camera/"
            val file = File("$path$bitName.png")
            try {
                // Returns false when the file already exists; FileOutputStream then truncates it,
                // so the old image is overwritten.
                file.createNewFile()
                val fos = FileOutputStream(file)
                //100的清晰度 高 不压缩
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)

                //保存到相册
                val msg: Message = Message.obtain()
                msg.obj = file.path
                // The handler receives only the path; it reads msg.obj back as a String.
                handler.sendMessage(msg)

                fos.flush()
                fos.close()

            } catch (e: IOException) {
                e.printStackTrace()
                // Views may be touched only on the main thread, so the failure toast and button
                // reset are posted there.
                runOnUiThread {
                    ToastUtils.showLong("图片保存失败")
                    findViewById<MaterialButton>(R.id.bnt2).isEnabled = true
                }
            }
        }.start()
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, the
     * main thread, so handleMessage can update views.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val fileName = msg.obj as String
            // The last path segment becomes the gallery title, e.g.
            // "/storage/emulated/0/DCIM/Camera/AuthCode.png" gives "AuthCode.png".
            val split = fileName.split("/").toTypedArray()
            val allname = split[split.size - 1]
            try {
                // insertImage adds a copy of the file to MediaStore; a missing file is only
                // logged, and the success toast still shows.
                MediaStore.Images.Media.insertImage(
                    applicationContext.contentResolver, fileName, allname, null
                )
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }

            // 最后通知图库更新
            sendBroadcast(
                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$fileName"))
            )

            ToastyUtils.success("图片保存图库成功")

            findViewById<MaterialButton>(R.id.bnt2).isEnabled = true //防止连续点击

        }
    }


    /**
     * Asks for share info of type 3; the subscription is bound to this activity's lifecycle
     * through RxLife.
     */
    private fun getShareInfo() {
        RxHttp.postForm("/free/wxMiniGoods/getAppWxMiniShareInfo") //
            .add("type", 3) //
            .asResponse(ShareGoodInfoBean::class.java) //
            .to(RxLife.to(this)) //
            .subscribe(Consumer { back ->

                if (back.image.isNullOrEmpty()) {
                    ToastUtils.showLong("分享失败")
                    return@Consumer
                }

                var shareUrl = back.image
                // A relative path is prefixed with the dev base URL, e.g. "/img/a.png" becomes
                // SUtils.getDevUrl() + "/img/a.png"; any path containing "http" is used as is.
                if (!back.image.contains("http")) {
                    shareUrl = SUtils.getDevUrl() + back.image
                }

                // downloadOnly stores the image in Glide's cache and delivers it as a File;
                // preload starts the request without a view target.
                Glide.with(mContext).downloadOnly().load(shareUrl)
                    .listener(object : RequestListener<File> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<File>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            ToastUtils.showLong("分享失败")
                            // Returning false leaves Glide's default failure handling in place
                            // after the toast.
                            return false
                        }

                        override fun onResourceReady(
                            resource: File?,
                            model: Any?,
                            target: Target<File>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            if (resource != null) {
                                //转换Bitmap
                                val bitmap =
                                    FileInputStream(resource.absoluteFile).use { BitmapFactory.decodeStream(it) }

                                //压缩图片
                                var byteArray =
                                    SUtils.compressByQuality(bitmap, 126000L, true)
                                //分享好友
                                val shareJson = JsonObject()
                                // The share JSON is passed empty, so only the bean and the image
                                // bytes carry data.
                                WxTools.shareGoodsInfo(this@QRCodeActivity, back, byteArray, shareJson)

                            }
                            return false
                        }

                    })?.preload()

            }, baseErrConsumer)
    }
}
