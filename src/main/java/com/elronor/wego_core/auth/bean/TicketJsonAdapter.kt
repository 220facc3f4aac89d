/*
 * Converts Ticket to and from a JSON object with a required string ticket and a nullable string
 * expires_in. fromJson matches keys by index against the options table, skips unknown ones, and
 * checks that ticket was present only after the object ends. toJson writes both keys in a fixed
 * order, including expires_in when it is null.
 */
package com.elronor.wego_core.auth.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TicketJsonAdapter(moshi: Moshi) : JsonAdapter<Ticket>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ticket", "expires_in")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(
          String::class.java,
          emptySet(),
          "ticket",
      )

  /**
   * A separate nullable adapter lets a JSON null for expires_in through, whereas a null ticket is
   * rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "expiresIn")

  override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(Ticket)") }

  override fun fromJson(reader: JsonReader): Ticket {
    var ticket: String? = null
    var expiresIn: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ticket = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticket", "ticket", reader)
        1 -> expiresIn = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing expires_in key and an explicit null both leave expiresIn null, so the two cases
    // cannot be told apart afterwards.
    return Ticket(
        ticket = ticket ?: throw Util.missingProperty("ticket", "ticket", reader),
        expiresIn = expiresIn,
    )
  }

  override fun toJson(writer: JsonWriter, ticket: Ticket?) {
    if (ticket == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ticket")
    stringAdapter.toJson(writer, ticket.ticket)
    writer.name("expires_in")
    nullableStringAdapter.toJson(writer, ticket.expiresIn)
    writer.endObject()
  }
}
