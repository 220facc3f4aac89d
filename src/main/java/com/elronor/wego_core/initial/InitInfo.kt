/*
 * Holds the startup payload for faces, splash and co-open screens, and moves it across Android
 * Parcels by hand. writeToParcel emits each of the five fields as a 0/1 presence flag followed by
 * its contents. Creator.createFromParcel reads them back in the same order, so the two must change
 * together. getSplashVo selects one co-open entry for the current app language, falling back to
 * English and then to entries marked all.
 */
package com.elronor.wego_core.initial

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.Utils
import com.qualerix.androidx.international.utils.LocaleUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitInfo(
  var faceJson: FaceComponent?,
  val splashVo: SplashComponent?,
  @Json(name = "coopenVoList")
  val coOpenVoList: List<List<CoOpenComponent>>?,
  var faceGroupIndexNameMap: Map<String, String>?,
  var faceJsonSvgas: Map<String, List<SvgaFace>>?
) : Parcelable {

  override fun writeToParcel(out: Parcel, flag: Int) {
    if (faceJson == null)
      out.writeInt(0)
    else {
      out.writeInt(1)
      faceJson!!.writeToParcel(out, flag)
    }
    if (splashVo == null)
      out.writeInt(0)
    else {
      out.writeInt(1)
      splashVo.writeToParcel(out, flag)
    }
    // The nested list is written as the outer size, then for each inner list its size followed by
    // its items. The reader rebuilds this with two nested repeat loops.
    if (coOpenVoList == null)
      out.writeInt(0)
    else {
      out.writeInt(1)
      out.writeInt(coOpenVoList.size)
      coOpenVoList.forEach {
        out.writeInt(it.size)
        it.forEach { m ->
          m.writeToParcel(out, flag)
        }
      }
    }
    if (faceGroupIndexNameMap == null)
      out.writeInt(0)
    else {
      out.writeInt(1)
      out.writeInt(faceGroupIndexNameMap!!.size)
      faceGroupIndexNameMap!!.forEach {
        out.writeString(it.key)
        out.writeString(it.value)
      }
    }
    if (faceJsonSvgas == null)
      out.writeInt(0)
    else {
      out.writeInt(1)
      out.writeInt(faceJsonSvgas!!.size)
      faceJsonSvgas!!.forEach {
        out.writeString(it.key)
        out.writeInt(it.value.size)
        it.value.forEach { m ->
          m.writeToParcel(out, flag)
        }
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }


  /**
   * Returns null when the list is null or empty, or when no inner group yields a match. Otherwise
   * it cycles through the matches, using position modulo their count.
   */
  fun getSplashVo(position: Int): CoOpenComponent? {
    if (coOpenVoList.isNullOrEmpty())
      return null
    val except = arrayListOf<CoOpenComponent>()
    val except2 = arrayListOf<CoOpenComponent>()
    var languageCode = LocaleUtils.getSupportLanguage(Utils.getApp())

    if (languageCode.isBlank()) {
      //私有协议未初始化，使用公有协议
      languageCode = LocaleUtils.getDefaultLanguage()
    }

    var lc = false
    // This pass only checks whether any group offers the chosen language. return@biz ends the
    // current outer iteration early, not the whole scan.
    coOpenVoList.forEach biz@{
      it.forEach { m ->
        if (m.languageCode == languageCode) {
          lc = true
          return@biz
        }
      }
    }
    if (!lc) {
      languageCode = "en" //使用默认英文协议
    }
    // In each group, the first component matching the language is taken. A group with no match
    // contributes its last all entry instead, and a group with neither is dropped.
    coOpenVoList.forEach {
      var e = false
      var all: CoOpenComponent? = null
      for (m in it) {
        if (m.languageCode == "all")
          all = m

        if (m.languageCode == languageCode) {
          e = true
          except.add(m)
          break
        }
      }
      if (!e && all != null) {
        except2.add(all!!)
      }
    }
    // Language matches come first and all fallbacks after. With two matching groups and one all
    // group, position 4 gives index 4 % 3 = 1, the second match.
    except.addAll(except2)
    return if (except.size != 0) except[position % except.size] else null
  }

  class Creator : Parcelable.Creator<InitInfo> {
    override fun createFromParcel(parcel: Parcel) =
        InitInfo(parcel.run {
          if (readInt() == 0) null
          else parcelableCreator<FaceComponent>().createFromParcel(parcel)
        }, parcel.run {
          if (readInt() == 0) null
          else SplashComponent.CREATOR.createFromParcel(this)
        }, parcel.run {
          if (readInt() == 0) null
          else {
            arrayListOf<List<CoOpenComponent>>().let {
              repeat(readInt()) { _ ->
                it.add(arrayListOf<CoOpenComponent>().let {
                  repeat(readInt()) { _ ->
                    it.add(CoOpenComponent.CREATOR.createFromParcel(parcel))
                  }
                  it
                })
              }
              it
            }
          }
        }, parcel.run {
          if (readInt() == 0) null
          else {
            // Linked maps keep the entries in the order they were written.
            linkedMapOf<String, String>().let {
              repeat(readInt()) { _ ->
                it[readString()!!] = readString()!!
              }
              it
            }
          }
        }, parcel.run {
          if (readInt() == 0) null
          else linkedMapOf<String, List<SvgaFace>>().let {
            repeat(readInt()) { _ ->
              it[readString()!!] = arrayListOf<SvgaFace>().let {
                repeat(readInt()) { _ ->
                  it.add(SvgaFace.CREATOR.createFromParcel(parcel))
                }
                it
              }
            }
            it
          }
        })

    override fun newArray(size: Int) = Array<InitInfo?>(size) { null }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<InitInfo> = Creator()
  }
}
