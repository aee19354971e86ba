/*
 * Edit body reusing the post fields plus file attachments; poll options and uuid are always passed
 * as null.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import ch.beekeeper.sdk.core.model.FileAttachment
import ch.beekeeper.sdk.core.model.Medium

class EditPost(title: String,
               text: String,
               labels: List<String>,
               media: List<Medium>,
               val files: List<FileAttachment>
) : CreatePost(title, text, labels, media, null, null)
