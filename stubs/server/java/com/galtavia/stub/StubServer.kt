// Stands in for the loyalty club's REST backend and for the mobile network's subscriber
// identification (the network names the subscriber who signs in at client/login), for the app's
// tests and for its start command. Data comes from data.json beside this folder; all state is kept
// in memory. Run alone: StubServerKt --port 8080 --msisdn 21698123456 [--data path/to/data.json]
package com.galtavia.stub

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

// ---- data.json ----

class TarifData(val abonnement_id: Int, val abonnement_tarifs_id: Int)
class AbonnementData(val abonnement_id: Int, val tarifs: List<TarifData>)
class StoreData(
    val store_id: Int, val email: String, val password: String, val info_whatsup: String?,
    val info_tel: String?, val info_facebook_id: String?, val subscriptions: List<AbonnementData>
)
class CategoryData(val partner_category_id: Int, val partner_category_name: String, val partner_category_icon: String?, val partner_category_color: String?)
class LocationData(
    val partner_location_id: Int, val partner_location_nom: String?, val partner_location_addr: String?,
    val partner_location_state: Int, val partner_location_lat: Double, val partner_location_lng: Double
)
class PromotionData(
    val promotion_id: Int, val promotion_title: String, val promotion_desc: String?, val promotion_discount: Int,
    val discount_type: Int, val promotion_date_end: String?, val web_scan: Int
)
class PartnerData(
    val partner_id: Int, val partner_name: String, val partner_category_id: Int, val partner_logo: String?,
    val partner_qrcode: String, val partner_tel: String?, val partner_website: String?, val partner_facebook: String?,
    val partner_images: List<String>, val locations: List<LocationData>, val promotions: List<PromotionData>
)
class ClientData(
    val client_id: Int, val client_telephone: String, val client_prenom: String? = null, val client_nom: String? = null,
    val client_gender: String? = null, val client_age: Int? = null, val client_operator: String? = null,
    val country_id: Int? = null, val email: String? = null, val ville: Int? = null,
    var client_subscribed: Int = 0, var abonnement_id: Int? = null, var tarif_id: Int? = null, var payment_module: String? = null
)
class HistoryData(val client_id: Int, val partner_id: Int, val promotion_id: Int, val time: String)
class BannerData(val image: String?, val title: String?, val description: String?, val link: String?, val partnerId: Int)
class BannerGroupData(val location: String, val banners: List<BannerData>)
class CartoucheData(val cartouche_id: Int, val cartouche_nom: String, val type: String, val location: String, val orientation: String, val partners: List<Int>)
class PageData(val pages_slug: String, val pages_titre: String, val pages_content: String)
class CityData(val city_id: Int, val city_name: String)
class ClubData(
    val store: StoreData, val categories: List<CategoryData>, val partners: List<PartnerData>,
    val clients: ArrayList<ClientData>, val history: ArrayList<HistoryData>, val banners: List<BannerGroupData>,
    val cartouches: List<CartoucheData>, val pages: List<PageData>, val cities: List<CityData>
)

/** A refusal: the HTTP status and the message sent as {"success":false,"message":...}. */
class ApiError(val status: Int, message: String) : Exception(message)

/** A success; data NO_DATA gives a DataResultWSNoData answer. */
class Answer(val message: String, val data: Any? = NO_DATA)
private val NO_DATA = Any()

class PartnerRequestData(val partner_name: String, val prenom: String, val nom: String, val city: Int, val tel: String)

class StubServer(dataPath: String = "stubs/server/data.json", private val msisdn: String? = null) {
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val dataFile = File(dataPath)
    private val imgDir = File(dataFile.absoluteFile.parentFile, "img")
    private val data: ClubData = gson.fromJson(dataFile.readText(), ClubData::class.java)
    private val random = SecureRandom()

    /** token -> 0 for the store's session, else the client's id. */
    private val tokens = HashMap<String, Int>()
    /** Phones whose payment a test has confirmed; each one pays for one subscription. */
    private val paid = HashSet<String>()
    private val issuedCodes = HashSet<String>()
    private val partnerRequests = ArrayList<PartnerRequestData>()

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private var baseUrl = ""

    /** Binds 127.0.0.1 (port 0 picks a free one) and returns "http://127.0.0.1:PORT/". */
    fun start(port: Int = 0): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        val pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        http.executor = pool
        http.createContext("/") { ex -> ex.use { handle(it) } }
        http.start()
        server = http
        executor = pool
        baseUrl = "http://127.0.0.1:${http.address.port}/"
        return baseUrl
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    /** Test hook: the mobile network confirms that this subscriber paid for one subscription. */
    @Synchronized
    fun markPaid(phone: String) {
        paid.add(phone)
    }

    // ---- HTTP ----

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/")
        if (ex.requestMethod == "GET" && path.startsWith("img/")) return serveImage(ex, path.removePrefix("img/"))
        var status = 200
        val body: Map<String, Any?> = try {
            val params = HashMap<String, String>()
            parseForm(ex.requestURI.rawQuery, params)
            if (ex.requestMethod == "POST") parseForm(ex.requestBody.readBytes().toString(Charsets.UTF_8), params)
            val auth = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
            val answer = synchronized(this) { route(ex.requestMethod, path, params, auth) }
            if (answer.data === NO_DATA) mapOf("success" to true, "message" to answer.message)
            else mapOf("success" to true, "message" to answer.message, "data" to answer.data)
        } catch (e: ApiError) {
            status = e.status
            mapOf("success" to false, "message" to e.message)
        } catch (e: Exception) {
            status = 500
            mapOf("success" to false, "message" to "Erreur interne : ${e.message}")
        }
        val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun serveImage(ex: HttpExchange, name: String) {
        val file = File(imgDir, name)
        if (!name.matches(Regex("[A-Za-z0-9_-]+\\.png")) || !file.isFile) {
            ex.sendResponseHeaders(404, -1)
            return
        }
        val bytes = file.readBytes()
        ex.responseHeaders.set("Content-Type", "image/png")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun parseForm(text: String?, into: MutableMap<String, String>) {
        if (text.isNullOrEmpty()) return
        for (pair in text.split("&")) {
            if (pair.isEmpty()) continue
            val key = URLDecoder.decode(pair.substringBefore("="), "UTF-8")
            into[key] = URLDecoder.decode(pair.substringAfter("=", ""), "UTF-8")
        }
    }

    private fun route(method: String, path: String, p: Map<String, String>, token: String?): Answer {
        if (method == "POST" && path == "store/login") return storeLogin(p)
        if (token.isNullOrEmpty()) throw ApiError(401, "Authentification requise")
        val who = tokens[token] ?: throw ApiError(401, "Session expirée, veuillez vous reconnecter")
        val client by lazy {
            if (who == 0) throw ApiError(401, "Cette action demande la session d'un abonné")
            data.clients.first { it.client_id == who }
        }
        return when ("$method $path") {
            "POST client/login" -> if (who == 0) clientLogin() else throw ApiError(401, "Cette action demande la session du store")
            "GET client" -> Answer("Informations du client", userBody(client, null))
            "POST client/subscribe" -> subscribe(client, p)
            "POST client/unsubscribe" -> {
                client.client_subscribed = 0
                client.abonnement_id = null
                client.tarif_id = null
                client.payment_module = null
                Answer("Votre désabonnement a bien été pris en compte")
            }
            "GET categories" -> Answer("Catégories", data.categories.map {
                mapOf("partner_category_id" to it.partner_category_id, "partner_category_name" to it.partner_category_name,
                    "partner_category_icon" to img(it.partner_category_icon), "partner_category_color" to (it.partner_category_color ?: ""))
            })
            "GET promotions" -> promotions(p)
            "POST promotions/scan" -> scan(client, p)
            "POST history" -> {
                val partner = partnerByCode(p["qrcode"])
                val promo = partner.promotions.firstOrNull() ?: throw ApiError(400, "Ce partenaire n'a aucune promotion en cours")
                val entry = HistoryData(client.client_id, partner.partner_id, promo.promotion_id, now())
                data.history.add(entry)
                Answer("Ajouté à votre historique", historyJson(entry))
            }
            "GET history" -> {
                val mine = data.history.filter { it.client_id == client.client_id }.asReversed().sortedByDescending { it.time }
                val (items, pagination) = paginate(mine, int(p, "page") ?: 1, int(p, "per_page") ?: 10, emptyOk = true)
                Answer("Historique", mapOf("history" to items.map { historyJson(it) }, "pagination" to pagination))
            }
            "GET partners/search" -> search(p)
            "GET partners/locations" -> locations(p)
            "POST partners/request" -> partnerRequest(p)
            "GET cartouches" -> cartouches(p)
            "GET banners" -> Answer("Bannières", data.banners.filter { it.location == p["location"] }.map { group ->
                mapOf("location" to group.location, "banners" to group.banners.map {
                    mapOf("image" to img(it.image), "title" to it.title, "description" to it.description, "link" to it.link, "partnerId" to it.partnerId)
                })
            })
            "GET store/pages" -> {
                val slug = p["slug"]?.takeIf { it.isNotEmpty() }
                val pages = data.pages.filter { slug == null || it.pages_slug == slug }
                if (pages.isEmpty()) throw ApiError(404, "Page introuvable")
                Answer("Pages", pages)
            }
            "GET store/cities" -> Answer("Villes", data.cities)
            else -> {
                val id = path.removePrefix("partners/").toIntOrNull()
                if (method == "GET" && path.startsWith("partners/") && id != null) partnerDetail(id, p)
                else throw ApiError(404, "Service introuvable : $method /$path")
            }
        }
    }

    // ---- store and client ----

    private fun storeLogin(p: Map<String, String>): Answer {
        val store = data.store
        if (p["email"]?.trim() != store.email || p["password"] != store.password)
            throw ApiError(400, "Email ou mot de passe incorrect")
        val token = newToken(0)
        return Answer("Connexion réussie", mapOf(
            "token" to token, "info_whatsup" to store.info_whatsup, "info_tel" to store.info_tel,
            "info_facebook_id" to store.info_facebook_id, "subscriptions" to store.subscriptions
        ))
    }

    /** The network names the subscriber: the msisdn start option, else the first client. */
    private fun clientLogin(): Answer {
        val phone = msisdn ?: data.clients.first().client_telephone
        val client = data.clients.firstOrNull { it.client_telephone == phone }
            ?: ClientData(data.clients.maxOf { it.client_id } + 1, phone, client_operator = "ooredoo").also { data.clients.add(it) }
        return Answer("Bienvenue dans le club", userBody(client, newToken(client.client_id)))
    }

    private fun userBody(c: ClientData, token: String?): Map<String, Any?> {
        val user = mapOf(
            "client_id" to c.client_id, "client_telephone" to c.client_telephone, "client_prenom" to c.client_prenom,
            "client_nom" to c.client_nom, "client_store" to data.store.store_id, "client_gender" to c.client_gender,
            "client_age" to c.client_age, "client_subscribed" to c.client_subscribed, "client_operator" to c.client_operator,
            "client_active" to 1, "country_id" to c.country_id, "email" to c.email, "ville" to c.ville
        )
        val abonnement = if (c.client_subscribed != 1) null else mapOf(
            "tarif" to mapOf("abonnement_id" to c.abonnement_id, "abonnement_tarifs_id" to c.tarif_id),
            "payment" to mapOf("country_payments_methods_module" to c.payment_module)
        )
        return mapOf("client" to user, "abonnement_client" to abonnement, "token" to token)
    }

    private fun subscribe(c: ClientData, p: Map<String, String>): Answer {
        val abonnementId = int(p, "abonnement_id")
        val tarifId = int(p, "tarif_id")
        val abonnement = data.store.subscriptions.firstOrNull { it.abonnement_id == abonnementId }
            ?: throw ApiError(400, "Abonnement inconnu")
        if (abonnement.tarifs.none { it.abonnement_tarifs_id == tarifId }) throw ApiError(400, "Tarif inconnu pour cet abonnement")
        if (!paid.remove(c.client_telephone)) throw ApiError(400, "Paiement non effectué, votre abonnement n'est pas activé")
        c.client_subscribed = 1
        c.abonnement_id = abonnementId
        c.tarif_id = tarifId
        c.payment_module = "ooredoo"
        return Answer("Votre abonnement est activé")
    }

    // ---- catalogue ----

    private fun promotions(p: Map<String, String>): Answer {
        val category = int(p, "category") ?: throw ApiError(400, "Catégorie manquante")
        val lat = dbl(p, "lat")
        val lng = dbl(p, "lng")
        var list = data.partners.filter { category == 0 || it.partner_category_id == category }.flatMap { partner ->
            val distance = distanceTo(partner, lat, lng)
            partner.promotions.map { promo ->
                mapOf("promotion_id" to promo.promotion_id, "partner_id" to partner.partner_id, "partner_name" to partner.partner_name,
                    "partner_logo" to img(partner.partner_logo), "discount" to promo.promotion_discount,
                    "discount_type" to promo.discount_type, "distance" to distance)
            }
        }
        if (lat != null && lng != null) list = list.sortedBy { it["distance"] as Double }
        val (items, pagination) = paginate(list, int(p, "page") ?: 1, int(p, "per_page") ?: 10, emptyOk = false)
        return Answer("Promotions", mapOf("promotion" to items, "pagination" to pagination))
    }

    private fun search(p: Map<String, String>): Answer {
        val text = (p["search"] ?: "").trim().lowercase()
        val lat = dbl(p, "lat") ?: throw ApiError(400, "Position manquante")
        val lng = dbl(p, "lng") ?: throw ApiError(400, "Position manquante")
        val found = data.partners.filter { it.partner_name.lowercase().contains(text) }.map { partner ->
            val first = partner.promotions.firstOrNull()
            mapOf("partner_id" to partner.partner_id, "partner_name" to partner.partner_name, "partner_logo" to img(partner.partner_logo),
                "discount" to first?.promotion_discount, "discountType" to first?.discount_type, "distance" to distanceTo(partner, lat, lng))
        }.sortedBy { it["distance"] as Double }
        val (items, pagination) = paginate(found, int(p, "page") ?: 1, 10, emptyOk = false)
        return Answer("Résultats de la recherche", mapOf("partners" to items, "pagination" to pagination))
    }

    private fun partnerDetail(id: Int, p: Map<String, String>): Answer {
        val partner = data.partners.firstOrNull { it.partner_id == id } ?: throw ApiError(404, "Partenaire introuvable")
        return Answer("Partenaire", mapOf(
            "partner_id" to partner.partner_id, "partner_name" to partner.partner_name, "partner_logo" to img(partner.partner_logo),
            "partner_category_name" to categoryName(partner), "partner_qrcode" to partner.partner_qrcode,
            "partner_tel" to partner.partner_tel, "partner_website" to partner.partner_website, "partner_facebook" to partner.partner_facebook,
            "distance" to distanceTo(partner, dbl(p, "lat"), dbl(p, "lng")),
            "partner_images" to partner.partner_images.map { img(it) },
            "promotions" to partner.promotions.map {
                mapOf("promotion_id" to it.promotion_id, "promotion_title" to it.promotion_title, "promotion_desc" to it.promotion_desc,
                    "promotion_date_end" to it.promotion_date_end, "web_scan" to it.web_scan)
            },
            "locations" to partner.locations
        ))
    }

    private fun locations(p: Map<String, String>): Answer {
        val lat = dbl(p, "lat") ?: throw ApiError(400, "Position manquante")
        val lng = dbl(p, "lng") ?: throw ApiError(400, "Position manquante")
        val maxMetres = (dbl(p, "distance") ?: Double.MAX_VALUE / 1000) * 1000
        val categories = p["categories"]?.takeIf { it.isNotBlank() }?.split(",")?.map {
            it.trim().toIntOrNull() ?: throw ApiError(400, "Catégories invalides")
        }
        val found = data.partners.filter { categories == null || it.partner_category_id in categories }.flatMap { partner ->
            partner.locations.map { loc ->
                mapOf("partner_id" to partner.partner_id, "partner_name" to partner.partner_name,
                    "partner_category_id" to partner.partner_category_id, "partner_location_lat" to loc.partner_location_lat,
                    "partner_location_lng" to loc.partner_location_lng,
                    "distance" to metres(lat, lng, loc.partner_location_lat, loc.partner_location_lng))
            }
        }.filter { (it["distance"] as Double) <= maxMetres }.sortedBy { it["distance"] as Double }
        return Answer("Points de vente", found)
    }

    private fun cartouches(p: Map<String, String>): Answer {
        val lat = dbl(p, "lat")
        val lng = dbl(p, "lng")
        val list = data.cartouches.filter { it.type == p["type"] && it.location == p["location"] }.map { cartouche ->
            mapOf("cartouche_id" to cartouche.cartouche_id, "cartouche_nom" to cartouche.cartouche_nom, "orientation" to cartouche.orientation,
                "partners" to cartouche.partners.mapNotNull { id -> data.partners.firstOrNull { it.partner_id == id } }.map { partner ->
                    val first = partner.promotions.firstOrNull()
                    mapOf("partner_id" to partner.partner_id, "partner_name" to partner.partner_name, "partner_logo" to img(partner.partner_logo),
                        "partner_category_name" to categoryName(partner), "partner_location_images" to partner.partner_images.map { img(it) },
                        "discount" to first?.promotion_discount, "discount_type" to first?.discount_type,
                        "distance" to distanceTo(partner, lat, lng))
                })
        }
        return Answer("Cartouches", list)
    }

    private fun partnerRequest(p: Map<String, String>): Answer {
        val name = p["partner_name"]?.trim().orEmpty()
        val prenom = p["prenom"]?.trim().orEmpty()
        val nom = p["nom"]?.trim().orEmpty()
        val tel = p["tel"]?.trim().orEmpty()
        val city = int(p, "city")
        if (name.isEmpty()) throw ApiError(400, "Le nom de l'enseigne est obligatoire")
        if (prenom.isEmpty() || nom.isEmpty()) throw ApiError(400, "Le prénom et le nom sont obligatoires")
        if (!tel.matches(Regex("\\d{8}"))) throw ApiError(400, "Le numéro de téléphone doit contenir 8 chiffres")
        if (data.cities.none { it.city_id == city }) throw ApiError(400, "Ville inconnue")
        partnerRequests.add(PartnerRequestData(name, prenom, nom, city!!, tel))
        return Answer("Votre demande a été envoyée, nous vous contacterons très prochainement")
    }

    // ---- scan and history ----

    private fun scan(c: ClientData, p: Map<String, String>): Answer {
        val promotionId = int(p, "promotion_id") ?: 0
        val partner = partnerByCode(p["qrcode"])
        val promos = if (promotionId == 0) partner.promotions else partner.promotions.filter { it.promotion_id == promotionId }
        if (promos.isEmpty()) throw ApiError(400,
            if (promotionId == 0) "Ce partenaire n'a aucune promotion en cours"
            else "Cette promotion n'est pas proposée par ${partner.partner_name}")
        if (c.client_subscribed != 1) throw ApiError(400, "Vous devez être abonné au club pour profiter de cette promotion")
        val time = now()
        return Answer("Promotion validée", promos.map { promo ->
            data.history.add(HistoryData(c.client_id, partner.partner_id, promo.promotion_id, time))
            val code = newRedemptionCode()
            mapOf("qrCode" to code, "displayCode" to code.take(4) + "-" + code.substring(4, 8),
                "partner_id" to partner.partner_id, "partner_name" to partner.partner_name,
                "promotion_id" to promo.promotion_id, "promotion_title" to promo.promotion_title,
                "promotion_date_end" to promo.promotion_date_end)
        })
    }

    private fun historyJson(h: HistoryData): Map<String, Any?> {
        val partner = data.partners.first { it.partner_id == h.partner_id }
        val promo = partner.promotions.first { it.promotion_id == h.promotion_id }
        return mapOf("partner_name" to partner.partner_name, "promotion_title" to promo.promotion_title,
            "promotion_discount" to promo.promotion_discount, "time" to h.time)
    }

    // ---- helpers ----

    private fun partnerByCode(code: String?): PartnerData =
        data.partners.firstOrNull { it.partner_qrcode == code?.trim() } ?: throw ApiError(400, "QR code invalide")

    private fun categoryName(partner: PartnerData) =
        data.categories.firstOrNull { it.partner_category_id == partner.partner_category_id }?.partner_category_name

    private fun img(name: String?): String? = if (name.isNullOrEmpty()) null else baseUrl + "img/" + name

    private fun <T> paginate(items: List<T>, page: Int, perPage: Int, emptyOk: Boolean): Pair<List<T>, Map<String, Int>> {
        val size = if (perPage < 1) 10 else perPage
        val last = max(1, (items.size + size - 1) / size)
        if (items.isEmpty() && !emptyOk) throw ApiError(404, "Aucun résultat")
        if (page < 1 || page > last) throw ApiError(404, "Page introuvable")
        val slice = items.drop((page - 1) * size).take(size)
        return slice to mapOf("current_page" to page, "last_page" to last, "total" to items.size)
    }

    private fun int(p: Map<String, String>, name: String): Int? =
        p[name]?.let { it.trim().toIntOrNull() ?: throw ApiError(400, "Paramètre invalide : $name") }

    private fun dbl(p: Map<String, String>, name: String): Double? =
        p[name]?.let { it.trim().toDoubleOrNull() ?: throw ApiError(400, "Paramètre invalide : $name") }

    /** Metres to the partner's nearest point of sale; null without a position. */
    private fun distanceTo(partner: PartnerData, lat: Double?, lng: Double?): Double? {
        if (lat == null || lng == null) return null
        return partner.locations.minOfOrNull { metres(lat, lng, it.partner_location_lat, it.partner_location_lng) }
    }

    /** Haversine distance, rounded to whole metres. */
    private fun metres(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
        return (2 * 6_371_000.0 * asin(sqrt(a))).roundToLong().toDouble()
    }

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    private fun newToken(who: Int): String {
        val bytes = ByteArray(24).also { random.nextBytes(it) }
        val token = (if (who == 0) "st_" else "cl_") + bytes.joinToString("") { "%02x".format(it) }
        tokens[token] = who
        return token
    }

    private fun newRedemptionCode(): String {
        val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        while (true) {
            val code = (1..16).map { alphabet[random.nextInt(alphabet.length)] }.joinToString("")
            if (issuedCodes.add(code.take(8))) return code
        }
    }
}

fun main(args: Array<String>) {
    var port = 8080
    var msisdn: String? = null
    var dataPath = "stubs/server/data.json"
    var i = 0
    while (i < args.size) {
        when (args[i]) {
            "--port" -> port = args[++i].toInt()
            "--msisdn" -> msisdn = args[++i]
            "--data" -> dataPath = args[++i]
            else -> {
                System.err.println("usage: StubServerKt [--port N] [--msisdn PHONE] [--data PATH]")
                return
            }
        }
        i++
    }
    val url = StubServer(dataPath, msisdn).start(port)
    println("Serveur du club Galtavia : $url")
}
