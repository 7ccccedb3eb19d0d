/*
 * Fetches the menu XML through the service, taking the test path or the live path as the request
 * selects, and pull-parses it into a DynamicMenu. One try block in getDynamicMenu wraps both the
 * call and readMenuFeed, so network and parse failures surface the same way. readMenuFeed walks
 * the root menu element and hands featured and groups subtrees to their readers, which go on to
 * readGroup and readItem. Each reader starts on its element's start tag and returns on the
 * matching end tag, which keeps the parent loop aligned.
 */
package com.renvivex.sports.fantasy.repository

import android.util.Xml
import com.renvivex.sports.fantasy.data.menu.DynamicMenu
import com.renvivex.sports.fantasy.FantasySharedPref
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.ResponseBody
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class DynamicMenuRepositoryImpl(
	val service: DynamicMenuService,
	val fantasySharedPref: FantasySharedPref,
) : DynamicMenuRepository {
	/**
	 * Throws only on cancellation: network, HTTP and parse failures all come back as exception, and success
	 * always reports code 200.
	 */
	override suspend fun getDynamicMenu(request: DynamicMenuRequest)
		: DataOrError<DynamicMenu> {
		// The same header map goes to both endpoints, so the test and live requests carry
		// identical headers.
		val headerMap = hashMapOf("X-fantasy-app-android-api-version" to "none")
		return try {
			val menuResponseBody = if (request.useTestXml) {
				service.getDynamicMenuTest(headerMap)
			} else {
				service.getDynamicMenu(headerMap)
			}
			val dynamicMenu = readMenuFeed(menuResponseBody)
			DataOrError(dynamicMenu, statusCode = HttpURLConnection.HTTP_OK)
		} catch (ex: CancellationException) {
			throw ex
		} catch (ex: Exception) {
			DataOrError(exception = ex)
		}
	}

	@Throws(XmlPullParserException::class, IOException::class)
	private fun readMenuFeed(responseBody: ResponseBody): DynamicMenu {
		val dynamicMenu = DynamicMenu()
		val parser: XmlPullParser = Xml.newPullParser()

		// With namespace processing off, parser.name returns the tag as written, and require with
		// a null namespace matches it.
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
		// InputStreamReader without a charset decodes with the platform default charset.
		parser.setInput(InputStreamReader(responseBody.byteStream()))
		parser.nextTag()
		// A root other than menu throws XmlPullParserException here, which getDynamicMenu returns
		// as an error result.
		parser.require(XmlPullParser.START_TAG, null, "menu")
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.eventType != XmlPullParser.START_TAG) {
				continue
			}
			val name: String = parser.name
			if (name == "featured") {
				// addAll accumulates, so several featured or groups elements merge into one list.
				dynamicMenu.featured.addAll(readFeatured(parser))
			} else if (name == "groups") {
				dynamicMenu.groups.addAll(readGroups(parser))
			} else {
				skip(parser)
			}
		}
		return dynamicMenu
	}

	@Throws(XmlPullParserException::class, IOException::class)
	private fun skip(parser: XmlPullParser) {
		// For <a><b/></a> entered at a, depth goes 1, 2, 1, 0, stopping on a's end tag. An empty
		// element like b still reports a start and an end.
		var depth = 1
		while (depth != 0) {
			when (parser.next()) {
				XmlPullParser.END_TAG -> depth--
				XmlPullParser.START_TAG -> depth++
			}
		}
	}

	@Throws(XmlPullParserException::class, IOException::class)
	private fun readFeatured(parser: XmlPullParser): Collection<DynamicMenu.Item> {
		parser.require(XmlPullParser.START_TAG, null, "featured")
		val items: MutableCollection<DynamicMenu.Item> = ArrayList()
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.eventType != XmlPullParser.START_TAG) {
				continue
			}
			if (parser.name == "item") {
				items.add(readItem(parser))
			} else {
			    skip(parser)
			}
		}
		return items
	}

	@Throws(XmlPullParserException::class, IOException::class)
	private fun readGroups(parser: XmlPullParser): Collection<DynamicMenu.Group> {
		parser.require(XmlPullParser.START_TAG, null, "groups")
		val groups: MutableCollection<DynamicMenu.Group> = ArrayList()
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.eventType != XmlPullParser.START_TAG) {
				continue
			}
			if (parser.name == "group") {
				groups.add(readGroup(parser))
			} else {
				skip(parser)
			}
		}
		return groups
	}

	@Throws(XmlPullParserException::class, IOException::class)
	private fun readGroup(parser: XmlPullParser): DynamicMenu.Group {
		val group = DynamicMenu.Group()

		parser.require(XmlPullParser.START_TAG, null, "group")
		// getAttributeValue returns null for a missing attribute, so title may be null.
		group.title = parser.getAttributeValue(null, "title")
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.eventType != XmlPullParser.START_TAG) {
				continue
			}
			if (parser.name == "item") {
				group.items.add(readItem(parser))
			} else {
				skip(parser)
			}
		}
		return group
	}

	// Parses the contents of an item.
	@Throws(XmlPullParserException::class, IOException::class)
	private fun readItem(parser: XmlPullParser): DynamicMenu.Item {
		parser.require(XmlPullParser.START_TAG, null, "item")
		// Attributes are readable only while the parser sits on the start tag, so they are read
		// before nextTag.
		val id = parser.getAttributeValue(null, "id")
		val type = parser.getAttributeValue(null, "type")
		val title = parser.getAttributeValue(null, "title")
		val icon = parser.getAttributeValue(null, "icon")
		val shortDescription = parser.getAttributeValue(null, "short-description")

		// nextTag throws on non-whitespace text, and a child element fails the require below, so
		// items must be empty elements.
		parser.nextTag()
		parser.require(XmlPullParser.END_TAG, null, "item")

		return DynamicMenu.Item(id, type, title, icon, shortDescription)
	}
}
