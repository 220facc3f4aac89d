package com.elronor.wego_component.mvp

import com.calvenor.android.BackendSession
import com.calvenor.android.BackendSession.Companion.waitFor
import com.calvenor.standin.backend.User
import com.elronor.wego_core.dressUp.DressUpInfo
import com.elronor.wego_core.dressUp.SelectUserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 90, 91 and 92: the dress-up mall, the backpack and giving a dress-up, through UserSettingsPresenter. */
@RunWith(RobolectricTestRunner::class)
class DressUpPresenterTest {
    @get:Rule val session = BackendSession()
    private lateinit var me: User
    private lateinit var presenter: UserSettingsPresenter
    @Volatile private var mall: List<DressUpInfo>? = null
    @Volatile private var mine: List<DressUpInfo>? = null
    @Volatile private var done = ""

    @Before
    fun setUp() {
        me = session.login()
        presenter = UserSettingsPresenter()
        presenter.attachMvpView(object : IUserSettingsMvpView {
            override fun toast(msgId: Int) {}
            override fun toast(msg: String?) {}
            override fun dismissDialog() {}
            override fun finish() {}
            override fun onGetDressUpList(dressUpList: MutableList<DressUpInfo>?) { mall = dressUpList }
            override fun onGetMyDressUpList(dressUpType: String, dressUpList: MutableList<DressUpInfo>?) { mine = dressUpList }
            override fun onUseDressUpResult(useSuccess: Boolean) { done = "used" }
            override fun onPurchaseDressUpSuccess(mallTransaction: String, dressUpType: String, dressUpInfo: DressUpInfo, selectUserInfo: SelectUserInfo) { done = "bought" }
            override fun onPurchaseDressUpFail(code: Int, tips: String?) { done = "fail $code" }
            override fun onGiveDressUpSuccess(dressUpType: String, dressUpInfo: DressUpInfo, selectUserInfo: SelectUserInfo) { done = "given" }
        })
    }

    private fun loadMall(type: String): List<DressUpInfo> {
        mall = null
        presenter.getDressUpList(type, 1)
        assertTrue(waitFor { mall != null })
        return mall!!.onEach { it.priceList!![0]._selectItem = true }
    }

    private fun self() = SelectUserInfo(me.uid, me.erbanNo, me.nick, "")

    /** Job 90: the mall lists the headwear on sale; buying one spends the gold and puts it in the buyer's bag. */
    @Test
    fun mallListsHeadwearAndBuyingOneSpendsGold() {
        val halo = loadMall("1").first()
        assertEquals(listOf("Halo", "Wings"), mall!!.map { it.getDressUpName() })
        presenter.purchaseDressUp("1", "1", halo, self())
        assertTrue(waitFor { done.isNotEmpty() })
        assertEquals("fail 10049", done)

        me.gold = 150
        done = ""
        presenter.purchaseDressUp("1", "1", halo, self())
        assertTrue(waitFor { done.isNotEmpty() })
        assertEquals("bought", done)
        assertEquals(50L, me.gold)
        assertTrue(me.headwears.containsKey(11L))
    }

    /** Job 91: the backpack lists the cars the user owns; using one wears it, using none takes it off. */
    @Test
    fun backpackListsOwnedCarsAndWearsOne() {
        me.cars[22L] = System.currentTimeMillis() + 86_400_000L
        presenter.getMyDressUpList("2")
        assertTrue(waitFor { mine != null })
        assertEquals(listOf("Racer"), mine!!.map { it.getDressUpName() })
        assertEquals(3, mine!![0].isPurse)

        presenter.useDressUp("2", "22")
        assertTrue(waitFor { done == "used" })
        assertEquals(22L, me.carId)
        done = ""
        presenter.useDressUp("2")
        assertTrue(waitFor { done == "used" })
        assertEquals(0L, me.carId)
    }

    /** Job 92: giving a car to a friend charges the giver and puts the car in the friend's bag. */
    @Test
    fun givingACarChargesTheGiverAndFillsTheFriendsBag() {
        val friend = session.server.state.newUser()
        me.gold = 1000
        val scooter = loadMall("2").first()
        presenter.giveDressUp("2", scooter, SelectUserInfo(friend.uid, friend.erbanNo, friend.nick, ""))
        assertTrue(waitFor { done.isNotEmpty() })
        assertEquals("given", done)
        assertEquals(800L, me.gold)
        assertTrue(friend.cars.containsKey(21L))
        assertTrue(me.cars.isEmpty())
    }
}
