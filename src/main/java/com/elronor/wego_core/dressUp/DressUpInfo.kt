/*
 * Holds one dress-up item, either headwear or a car, read from JSON by Moshi and passed between
 * screens as a Parcelable. Its helpers turn the raw fields into display text, prices and flags.
 * The price helpers read priceList in two ways: some use only the first entry, and others look for
 * the entry whose _selectItem is set. Callers that want the chosen SKU must mark one entry first.
 * The companion init builds an item from a GiftInfo.
 */
package com.elronor.wego_core.dressUp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_core.R
import com.elronor.wego_core.gift.bean.GiftInfo
import com.elronor.wego_core.moshi.anno.HeadWear
import com.elronor.wego_core.support.SelectInfo
import kotlinx.parcelize.Parcelize

/**
 * 装扮or座驾
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class DressUpInfo(
    var headwearId: Int? = 0,//主键
    val headwearName: String? = null,//头饰名称
    val carId: Int? = 0,//座驾id
    val carName: String? = null,//座驾名称
    @HeadWear val picUrl: String? = null,//座驾、头饰图片
    val markPic: String? = null,//角标
    val vggUrl: String? = null,//vgg路径
    val mp4Url: String? = null,//mp4路径
    val isPurse: Int? = 0,//是否已添加入包  1-未入包(未购买) 2-已入包(使用中) 3-已使用(点亮状态) (4 来自背包的  并且状态是未使用)
    val effectiveTime: Int? = 0,//有效时长(天)
    var daysRemaining: Int? = 0,//剩余天数
    var allowPurse: Int? = 1, //是否支持入包 1-支持 2-不支持
    val currencyType: Byte? = 1, //币种类型 1-金币 2-钻石
    val priceList: List<DressUpSkuPriceInfo>? = null,//SKU价格列表
    val sourceList: List<DressUpGoodsSourceInfo>? = null,//来源列表
    val isLatest: Byte? = 0, //0:普通,1:新品
    val isPreferential: Byte? = 0,//是否优惠(1是,2:否)
    val isTimebond: Byte? = 0,//是否限时(1是,2:否)
    var userGiftPurseNum: Int? = 0, //座驾在背包中的数量
    var carStatus : Int? = 0, //1代表座驾商品上架，0代表下架
    var headwearStatus : Int? = 0, //1代表头饰商品上架，0代表下架
    val vipFlag : Boolean? = false, // 是否为vip
    val vipHeadWear : Boolean? = false, // 是否为vip头像框
    val mallDiscount : Float? = 0f, // vip折扣
) : SelectInfo(), Parcelable {

    // 首个价格项的币种是否为1，无价格时返回true
    fun getCurrencyTypeNote() : Boolean {
        // Only the first SKU decides, so later entries in another currency are ignored.
        if (priceList.isNullOrEmpty()) {
            return true
        } else {
            return priceList[0].currency == 1
        }
    }

    // 天数
    fun getDays() : String {
        if (priceList.isNullOrEmpty()) {
            // With no prices the count and unit are joined without a space, unlike the other
            // branch.
            return "0"+ StringUtils.getString(R.string.day)
        } else {
            val day = priceList[0].days
            // Only exactly 1 takes the singular string; days 7 gives "7 " followed by the plural
            // string.
            return "$day " + if (day == 1) StringUtils.getString(R.string.day) else StringUtils.getString(R.string.days)
        }
    }

    // 分别读取headwearId/carId  优先级headwearId>carId
    fun getDressUpId() : Int? {
        // Zero counts as absent, so headwearId 0 with carId 5 returns 5. When neither id is set
        // the result is -1, never null.
        return if (headwearId != null && headwearId != 0) headwearId
        else if (carId != null && carId != 0) carId
        else -1
    }

    // 分别读取headwearName/carName  优先级headwearName>carName
    fun getDressUpName() : String {
        // Empty names are skipped like null ones, so headwearName "" with carName "A" returns "A".
        return if (!headwearName.isNullOrEmpty()) headwearName
        else if (!carName.isNullOrEmpty()) carName
        else ""
    }

    // 获取当前选中项的币种
    fun getDressUpSelectItemCurrency() : String {
        // The first entry with _selectItem set wins. With no selection the result is "", and the
        // next three methods scan the same way.
        val size = priceList?.size ?: 0
        for (position in 0 until size) {
            val stockInfo = priceList?.getOrNull(position)
            if (stockInfo != null && stockInfo._selectItem) {
                return stockInfo.currency.toString()
            }
        }
        return ""
    }

    // 获取当前选中项的天数
    fun getDressUpSelectItemDays() : String {
        val size = priceList?.size ?: 0
        for (position in 0 until size) {
            val stockInfo = priceList?.getOrNull(position)
            if (stockInfo != null && stockInfo._selectItem) {
                return stockInfo.days.toString()
            }
        }
        return ""
    }

    // 获取当前选中项的价格
    fun getDressUpSelectItemPrice() : Int {
        val size = priceList?.size ?: 0
        for (position in 0 until size) {
            val stockInfo = priceList?.getOrNull(position)
            if (stockInfo != null && stockInfo._selectItem) {
                // A selected entry with a null price returns 0, the same value as having no
                // selection at all.
                return stockInfo.price ?: 0
            }
        }
        return 0
    }

    // 会员价格
    fun getDressUpSelectItemVipPrice() : Int {
        val size = priceList?.size ?: 0
        for (position in 0 until size) {
            val stockInfo = priceList?.getOrNull(position)
            if (stockInfo != null && stockInfo._selectItem) {
                return stockInfo.vipPrice ?: 0
            }
        }
        return 0
    }

    // 是否是正在使用的
    fun getIsUsing() : Boolean {
        // Only state 2 counts, so the lit state 3 and the backpack state 4 return false.
        return isPurse == 2
    }

    // 首个价格项的价格
    fun getPrice(): String {
        return if (priceList.isNullOrEmpty()) {
            "0"
        } else {
            // Always the first SKU, whatever entry is selected; getDressUpSelectItemPrice follows
            // the selection instead.
            priceList[0].price.toString()
        }
    }

    //是否支持入包
    fun isAllowPurse() : Boolean { //是否允许入包 是 (1）|否（2）
        // Null or 2 both mean the item cannot go into the backpack.
        return allowPurse == 1
    }

    // 是否上架购买
    fun isDressUpShelves() : Boolean {
       // Either status being 1 is enough, so a car is judged by carStatus when headwearStatus
       // keeps its default 0.
       return carStatus == 1 || headwearStatus == 1
    }

    fun isVipHeaderWear() : Boolean {
        return vipHeadWear == true
    }
    //剩余天数
    fun getDaysRemaining(): String? {
        // Null, zero or negative days give null, so no label is shown; 3 gives "3 " followed by
        // the plural string.
        return if ((daysRemaining?:0) > 0) {
            if (daysRemaining == 1) {
                "$daysRemaining " + StringUtils.getString(R.string.day)
            } else {
                "$daysRemaining " + StringUtils.getString(R.string.days)
            }
        } else {
            null
        }
    }

    companion object {
        fun init(giftInfo: GiftInfo): DressUpInfo {
            val skuPriceInfo = DressUpSkuPriceInfo(
                currency = giftInfo.currency,
                price = giftInfo.goldPrice
            )
            // Only carName is filled, so getDressUpName returns the gift name. Both ids stay 0, so
            // getDressUpId returns -1.
            return DressUpInfo(
                carName = giftInfo.giftName,
                picUrl = giftInfo.picUrl,
                vggUrl = giftInfo.vggUrl,
                mp4Url = giftInfo.mp4Url,
                priceList = listOf(skuPriceInfo),
                userGiftPurseNum = giftInfo.userGiftPurseNum
            )
        }
    }
}
