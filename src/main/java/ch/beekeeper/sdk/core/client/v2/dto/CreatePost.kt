/*
 * Gson body for a new post with title, text, labels and media, plus optional poll options and
 * uuid; it is open so the edit body can extend it.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.core.model.PollOption

open class CreatePost(private val title: String,
                      private val text: String,
                      private val labels: List<String>,
                      private val media: List<Medium>,
                      private val options: List<PollOption>?,
                      private val uuid: String?)
