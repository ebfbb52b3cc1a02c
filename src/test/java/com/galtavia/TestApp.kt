package com.galtavia

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galtavia.data.client.Client
import com.galtavia.data.client.UserClient
import com.galtavia.models.StorePreferences
import com.galtavia.models.UserPreferences
import com.galtavia.stub.StubServer
import com.galtavia.ui.activities.AccueilActivity
import com.galtavia.ui.activities.MyActivity
import com.galtavia.viewmodels.StoreViewModel
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.concurrent.Executors

/** What the tests share: the stub server, the host's part of the start, and waiting for answers. */
object TestApp {
    lateinit var server: StubServer
    private val worker = Executors.newSingleThreadExecutor()
    private val launched = ArrayList<MyActivity>()

    /** A fresh server, the app pointed at it, and the providers the manifest declares installed. */
    fun start(msisdn: String? = null): StubServer {
        // The host's part: Retrofit hands its answers to the main looper only on a VM named Dalvik.
        System.setProperty("java.vm.name", "Dalvik")
        // The shared 401 LiveData reaches only this test's activities.
        launched.forEach { MyActivity.unauthorizedObserver.removeObservers(it) }
        launched.clear()
        server = StubServer(msisdn = msisdn)
        Client.setBaseUrl(server.start())
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val app = RuntimeEnvironment.getApplication()
        StorePreferences.init(app)
        UserPreferences.init(app)
        return server
    }

    /** Runs the main looper, its clock going with real time, until done() holds (Retrofit answers arrive there). */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    fun idleFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        idleUntil(ms + 1000) { System.currentTimeMillis() >= end }
    }

    /** A call made off the main thread, as the app's callbacks would. */
    fun <T> call(block: () -> retrofit2.Call<T>): retrofit2.Response<T> = worker.submit<retrofit2.Response<T>> { block().execute() }.get()

    /** Signs the store and the network's subscriber in as the launcher does, optionally with a paid subscription. */
    fun signIn(subscribed: Boolean = false) {
        val store = StoreViewModel()
        store.storeLogin("club@galtavia.com", "club2024")
        idleUntil { store.resultStoreLogin.value != null }
        val login = call { UserClient.create().login(StorePreferences.token, "3") }.body()!!.data!!
        val token = login.token!!
        if (subscribed) {
            server.markPaid(login.client.client_telephone)
            val tarif = StoreViewModel.subscriptions[0].tarifs[0]
            call { UserClient.create().subscribe(token, tarif.abonnement_id, tarif.abonnement_tarifs_id) }
        }
        MyActivity.saveUserToPreferences(token, call { UserClient.create().getClient(token) }.body()!!.data!!.client)
    }

    /** Scrolls to position with the server down until failed() holds, then with the server back on its port. */
    fun scrollWhileServerDown(list: RecyclerView, position: Int, failed: () -> Boolean) {
        server.stop()
        list.scrollToPosition(position)
        idleUntil(done = failed)
        server.start(Uri.parse(StorePreferences.baseUrl).port)
        list.scrollToPosition(0)
        idleFor(100)
        list.scrollToPosition(position)
    }

    /** A pull to refresh: Robolectric does not end the spinner's animation, whose end calls the listener. */
    fun pullToRefresh(swipe: SwipeRefreshLayout) {
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Starts an activity of the app; the next start() detaches it from the shared 401 LiveData. */
    fun <T : MyActivity> launch(activity: Class<T>, intent: Intent? = null): ActivityController<T> {
        val controller = if (intent == null) Robolectric.buildActivity(activity) else Robolectric.buildActivity(activity, intent)
        return controller.setup().also {
            launched += it.get()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    fun launchAccueil(intent: Intent? = null) = launch(AccueilActivity::class.java, intent)
}
