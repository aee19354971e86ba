/*
 * Wraps one shared ly.iterative.itly.android.Itly instance behind a Kotlin object so the app
 * records analytics events through typed methods instead of raw maps. load builds a table of JSON
 * Schema strings keyed by event title and puts it into a SchemaValidatorPlugin. It adds an
 * IterativelyPlugin whose key string follows the configured environment, appends the caller's own
 * plugins and passes the whole list to the inner instance. Each event method turns its arguments
 * into one event object and hands it to track, which forwards it, as alias, identify, group,
 * reset, flush and shutdown forward to that same instance.
 */
package ly.iterative.itly

import ly.iterative.itly.android.IItly
import ly.iterative.itly.iteratively.IterativelyPlugin

/**
 * As a Kotlin object, Itly has one instance per process, created on first access, so every screen
 * that records events shares the same inner tracker and the configuration that load gave it.
 * Implementing IItly is why track, reset, flush and shutdown at the end carry override; the many
 * event methods are extra members that all end in a call to track.
 */
object Itly : IItly {

    /**
     * The only state kept here. It is constructed when the object initializes, before load has
     * run, and it is a val, so repeated calls to load pass new options to this same instance
     * rather than swapping in a fresh one. The fully qualified type name is needed because this
     * object is itself called Itly, and the plain name would resolve to the object rather than to
     * the Android class.
     */
    private val itly: ly.iterative.itly.android.Itly = ly.iterative.itly.android.Itly()

    /**
     * Builds the schema table and plugin list anew on each call and ends with a single itly.load.
     * options defaults to Options(), so load(destinations) uses whatever environment and plugins a
     * default Options() carries. The event methods below follow a fixed shape that matches the
     * schemas built here: required parameters come in alphabetical order, and the only nullable
     * ones, which default to null and sit last, are exactly the properties a schema leaves out of
     * its required list, namely 'Conversation ID', 'Post ID' and 'URL Domain'.
     */
    fun load(destinations: DestinationsOptions, options: Options = Options()) {
        // Each key is an event title and repeats the title field of its own draft-07 JSON Schema,
        // and every schema sets additionalProperties to false. Inside these raw strings a bare
        // dollar sign would start a template, so ${'$'} inserts a literal one to produce the $id
        // and $schema keys, while \" stays as backslash plus quote because raw strings process no
        // escapes, which JSON then reads as an escaped quote. mapOf keeps the last value for a
        // repeated key, so a duplicated title would silently drop the earlier schema.
        val schemas = mapOf(
          "App Unlock with Biometric Failed" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/App%20Unlock%20with%20Biometric%20Failed/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"App Unlock with Biometric Failed","description":"Called when a user failed to unlock the app with biometric authentication","type":"object","properties":{"Type":{"description":"Type of biometric (Face ID or Touch ID)","enum":["Face ID","Touch ID","Unknown"]}},"additionalProperties":false,"required":["Type"]}""",
          "App Unlock with Pin Code Failed" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/App%20Unlock%20with%20Pin%20Code%20Failed/version/1.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"App Unlock with Pin Code Failed","description":"Called when a user fails to unlock the app by providing a numerical pin code","type":"object","properties":{"Attempt":{"description":"Attempt number","type":"number"}},"additionalProperties":false,"required":["Attempt"]}""",
          "App Unlocked with Biometric" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/App%20Unlocked%20with%20Biometric/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"App Unlocked with Biometric","description":"Called when a user successfully unlocks the app with Face ID (Facial recognition) or Touch ID (Facial recognition)","type":"object","properties":{"Type":{"description":"Type of biometric (Face ID or Touch ID)","enum":["Face ID","Touch ID","Unknown"]}},"additionalProperties":false,"required":["Type"]}""",
          "App Unlocked with Pin Code" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/App%20Unlocked%20with%20Pin%20Code/version/1.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"App Unlocked with Pin Code","description":"Called when a user successfully unlocks the app by providing a numerical pin code","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
          "Biometric Disabled" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Biometric%20Disabled/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Biometric Disabled","description":"Called when a user disables biometric authentication in the app settings","type":"object","properties":{"Type":{"description":"Type of biometric (Face ID or Touch ID)","enum":["Face ID","Touch ID","Unknown"]}},"additionalProperties":false,"required":["Type"]}""",
          "Biometric Enabled" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Biometric%20Enabled/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Biometric Enabled","description":"Called when a user enables biometric authentication in the app settings","type":"object","properties":{"Type":{"description":"Type of biometric (Face ID or Touch ID)","enum":["Face ID","Touch ID","Unknown"]}},"additionalProperties":false,"required":["Type"]}""",
          "Biometric Not Set Up" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Biometric%20Not%20Set%20Up/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Biometric Not Set Up","description":"Called when a user does sets up a biometric authentication after creating a pin code","type":"object","properties":{"Type":{"description":"Type of biometric (Face ID or Touch ID)","enum":["Face ID","Touch ID","Unknown"]}},"additionalProperties":false,"required":["Type"]}""",
          "Biometric Set Up" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Biometric%20Set%20Up/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Biometric Set Up","description":"Called when a user sets up a biometric authentication after creating a pin code","type":"object","properties":{"Type":{"description":"Type of biometric (Face ID or Touch ID)","enum":["Face ID","Touch ID","Unknown"]}},"additionalProperties":false,"required":["Type"]}""",
          "Biometric Unlock Cancelled" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Biometric%20Unlock%20Cancelled/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Biometric Unlock Cancelled","description":"Called when a user cancels biometric unlock and chooses to  unlock with pin code","type":"object","properties":{"Type":{"description":"Type of biometric (Face ID or Touch ID)","enum":["Face ID","Touch ID","Unknown"]}},"additionalProperties":false,"required":["Type"]}""",
          "Chat Message Context Menu Opened" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Chat%20Message%20Context%20Menu%20Opened/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Chat Message Context Menu Opened","description":"Called when a user opens the context menu in chats","type":"object","properties":{"Mention Count":{"description":"The number of mentions in the message text","type":"integer"},"Muted":{"description":"Whether the conversation the message was sent in was muted by the user","type":"boolean"},"Contains Image":{"description":"Whether the message contains an image","type":"boolean"},"Link Count":{"description":"The number of links contained in the message text","type":"integer"},"Conversation Type":{"description":"The type of the conversation the message was sent in","type":"string"},"Conversation ID":{"description":"The ID of the conversation the message was sent in","type":"integer"},"Contains File":{"description":"Whether the message contains a file attachment","type":"boolean"},"Contains Voice Recording":{"description":"Whether the message contains a voice recording","type":"boolean"},"Body Length":{"description":"The number of characters in the message text","type":"integer"},"Is Message Sender":{"description":"Whether the event was triggered for a message created by the user","type":"boolean"},"Open Method":{"description":"Whether the context menu was opened via ellipsis icon or via long hold","enum":["Long Press","Ellipsis"]}},"additionalProperties":false,"required":["Mention Count","Muted","Contains Image","Link Count","Conversation Type","Contains File","Contains Voice Recording","Body Length","Is Message Sender","Open Method"]}""",
          "Chat Message Deleted" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Chat%20Message%20Deleted/version/1.0.1","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Chat Message Deleted","description":"Called when a user deletes one of their chat messages.","type":"object","properties":{"Mention Count":{"description":"The number of mentions in the message text","type":"integer"},"Muted":{"description":"Whether the conversation the message was sent in was muted by the user","type":"boolean"},"Contains Image":{"description":"Whether the message contains an image","type":"boolean"},"Link Count":{"description":"The number of links contained in the message text","type":"integer"},"Conversation Type":{"description":"The type of the conversation the message was sent in","type":"string"},"Conversation ID":{"description":"The ID of the conversation the message was sent in","type":"integer"},"Contains File":{"description":"Whether the message contains a file attachment","type":"boolean"},"Contains Voice Recording":{"description":"Whether the message contains a voice recording","type":"boolean"},"Body Length":{"description":"The number of characters in the message text","type":"integer"},"Age":{"description":"Age (in minutes) of the chat message being deleted","type":"integer","minimum":0}},"additionalProperties":false,"required":["Mention Count","Muted","Contains Image","Link Count","Conversation Type","Contains File","Contains Voice Recording","Body Length","Age"]}""",
          "Chat Message Message Receipts Opened" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Chat%20Message%20Message%20Receipts%20Opened/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Chat Message Message Receipts Opened","description":"Called when a user clicks \"Info\" to view the message receipts for a message","type":"object","properties":{"Mention Count":{"description":"The number of mentions in the message text","type":"integer"},"Muted":{"description":"Whether the conversation the message was sent in was muted by the user","type":"boolean"},"Contains Image":{"description":"Whether the message contains an image","type":"boolean"},"Link Count":{"description":"The number of links contained in the message text","type":"integer"},"Conversation Type":{"description":"The type of the conversation the message was sent in","type":"string"},"Conversation ID":{"description":"The ID of the conversation the message was sent in","type":"integer"},"Contains File":{"description":"Whether the message contains a file attachment","type":"boolean"},"Contains Voice Recording":{"description":"Whether the message contains a voice recording","type":"boolean"},"Body Length":{"description":"The number of characters in the message text","type":"integer"}},"additionalProperties":false,"required":["Mention Count","Muted","Contains Image","Link Count","Conversation Type","Contains File","Contains Voice Recording","Body Length"]}""",
          "Chat Message Sent" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Chat%20Message%20Sent/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Chat Message Sent","description":"Called when a user sends a new message in a chat","type":"object","properties":{"Mention Count":{"description":"The number of mentions in the message text","type":"integer"},"Muted":{"description":"Whether the conversation the message was sent in was muted by the user","type":"boolean"},"Contains Image":{"description":"Whether the message contains an image","type":"boolean"},"Link Count":{"description":"The number of links contained in the message text","type":"integer"},"Conversation Type":{"description":"The type of the conversation the message was sent in","type":"string"},"Conversation ID":{"description":"The ID of the conversation the message was sent in","type":"integer"},"Contains File":{"description":"Whether the message contains a file attachment","type":"boolean"},"Contains Voice Recording":{"description":"Whether the message contains a voice recording","type":"boolean"},"Body Length":{"description":"The number of characters in the message text","type":"integer"}},"additionalProperties":false,"required":["Mention Count","Muted","Contains Image","Link Count","Conversation Type","Contains File","Contains Voice Recording","Body Length"]}""",
          "Chat Message to Task Clicked" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Chat%20Message%20to%20Task%20Clicked/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Chat Message to Task Clicked","description":"Called when a user clicks the \"Add to Tasks\" option in a chat message's dropdown to start creating a new Task","type":"object","properties":{"Mention Count":{"description":"The number of mentions in the message text","type":"integer"},"Muted":{"description":"Whether the conversation the message was sent in was muted by the user","type":"boolean"},"Contains Image":{"description":"Whether the message contains an image","type":"boolean"},"Link Count":{"description":"The number of links contained in the message text","type":"integer"},"Conversation Type":{"description":"The type of the conversation the message was sent in","type":"string"},"Conversation ID":{"description":"The ID of the conversation the message was sent in","type":"integer"},"Contains File":{"description":"Whether the message contains a file attachment","type":"boolean"},"Contains Voice Recording":{"description":"Whether the message contains a voice recording","type":"boolean"},"Body Length":{"description":"The number of characters in the message text","type":"integer"}},"additionalProperties":false,"required":["Mention Count","Muted","Contains Image","Link Count","Conversation Type","Contains File","Contains Voice Recording","Body Length"]}""",
          "Chat Message Translated" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Chat%20Message%20Translated/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Chat Message Translated","description":"Called when a user clicks to translate a message in a chat","type":"object","properties":{"Mention Count":{"description":"The number of mentions in the message text","type":"integer"},"Muted":{"description":"Whether the conversation the message was sent in was muted by the user","type":"boolean"},"Contains Image":{"description":"Whether the message contains an image","type":"boolean"},"Link Count":{"description":"The number of links contained in the message text","type":"integer"},"Conversation Type":{"description":"The type of the conversation the message was sent in","type":"string"},"Conversation ID":{"description":"The ID of the conversation the message was sent in","type":"integer"},"Contains File":{"description":"Whether the message contains a file attachment","type":"boolean"},"Contains Voice Recording":{"description":"Whether the message contains a voice recording","type":"boolean"},"Body Length":{"description":"The number of characters in the message text","type":"integer"},"Is Message Sender":{"description":"Whether the event was triggered for a message created by the user","type":"boolean"},"Target Language":{"description":"The language that the user is translating the message into ","type":"string"}},"additionalProperties":false,"required":["Mention Count","Muted","Contains Image","Link Count","Conversation Type","Contains File","Contains Voice Recording","Body Length","Is Message Sender","Target Language"]}""",
          "Chat Message Translation Hidden" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Chat%20Message%20Translation%20Hidden/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Chat Message Translation Hidden","description":"Called when a user clicks on the button to show the original, untranslated message","type":"object","properties":{"Mention Count":{"description":"The number of mentions in the message text","type":"integer"},"Muted":{"description":"Whether the conversation the message was sent in was muted by the user","type":"boolean"},"Contains Image":{"description":"Whether the message contains an image","type":"boolean"},"Link Count":{"description":"The number of links contained in the message text","type":"integer"},"Conversation Type":{"description":"The type of the conversation the message was sent in","type":"string"},"Conversation ID":{"description":"The ID of the conversation the message was sent in","type":"integer"},"Contains File":{"description":"Whether the message contains a file attachment","type":"boolean"},"Contains Voice Recording":{"description":"Whether the message contains a voice recording","type":"boolean"},"Body Length":{"description":"The number of characters in the message text","type":"integer"},"Target Language":{"description":"The language that the user is translating the message into ","type":"string"},"Is Message Sender":{"description":"Whether the event was triggered for a message created by the user","type":"boolean"}},"additionalProperties":false,"required":["Mention Count","Muted","Contains Image","Link Count","Conversation Type","Contains File","Contains Voice Recording","Body Length","Target Language","Is Message Sender"]}""",
          "Chat Opened" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Chat%20Opened/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Chat Opened","description":"Called when a user opens a chat (e.g. from their inbox or via a push notification)","type":"object","properties":{"Admin":{"description":"Whether the user is a group admin of the chat","type":"boolean"},"Unread":{"description":"Whether the chat was unread when opened","type":"boolean"},"Archived":{"description":"Whether the chat was archived, i.e., opened from the archive","type":"boolean"},"Muted":{"description":"Whether the chat was muted by the user","type":"boolean"},"Conversation Type":{"description":"The type of the conversation","type":"string"}},"additionalProperties":false,"required":["Admin","Unread","Archived","Muted","Conversation Type"]}""",
          "Comment Created" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Comment%20Created/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Comment Created","description":"Called when a user creates a new comment","type":"object","properties":{"Body Length":{"description":"The number of characters in the comment's text","type":"integer"},"Mention Count":{"description":"The number of mentions in the comment","type":"integer"},"Post ID":{"description":"The ID of the comment's post","type":"integer"}},"additionalProperties":false,"required":["Body Length","Mention Count","Post ID"]}""",
          "Comment Deleted" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Comment%20Deleted/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Comment Deleted","description":"Called when a user deletes a comment, either their own, or by moderating","type":"object","properties":{"Body Length":{"description":"The number of characters in the comment's text","type":"integer"},"Mention Count":{"description":"The number of mentions in the comment","type":"integer"},"Post ID":{"description":"The ID of the comment's post","type":"integer"}},"additionalProperties":false,"required":["Body Length","Mention Count","Post ID"]}""",
          "Comment Edited" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Comment%20Edited/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Comment Edited","description":"Called when a user saves changes to one of their comments","type":"object","properties":{"Body Length":{"description":"The number of characters in the comment's text","type":"integer"},"Mention Count":{"description":"The number of mentions in the comment","type":"integer"},"Post ID":{"description":"The ID of the comment's post","type":"integer"}},"additionalProperties":false,"required":["Body Length","Mention Count","Post ID"]}""",
          "Comment Liked" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Comment%20Liked/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Comment Liked","description":"Called when a user likes a comment","type":"object","properties":{"Body Length":{"description":"The number of characters in the comment's text","type":"integer"},"Mention Count":{"description":"The number of mentions in the comment","type":"integer"},"Post ID":{"description":"The ID of the comment's post","type":"integer"}},"additionalProperties":false,"required":["Body Length","Mention Count","Post ID"]}""",
          "Comment Reported" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Comment%20Reported/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Comment Reported","description":"Called when a user reports another user's comment","type":"object","properties":{"Body Length":{"description":"The number of characters in the comment's text","type":"integer"},"Mention Count":{"description":"The number of mentions in the comment","type":"integer"},"Post ID":{"description":"The ID of the comment's post","type":"integer"}},"additionalProperties":false,"required":["Body Length","Mention Count","Post ID"]}""",
          "Comment Translated" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Comment%20Translated/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Comment Translated","description":"Called when a user clicks the \"Show Translation\" button on a comment","type":"object","properties":{"Body Length":{"description":"The number of characters in the comment's text","type":"integer"},"Mention Count":{"description":"The number of mentions in the comment","type":"integer"},"Post ID":{"description":"The ID of the comment's post","type":"integer"},"Target Language":{"description":"The language that the user is translating the comment into","type":"string"}},"additionalProperties":false,"required":["Body Length","Mention Count","Post ID","Target Language"]}""",
          "Comment Unliked" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Comment%20Unliked/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Comment Unliked","description":"Called when a user unlikes a comment","type":"object","properties":{"Body Length":{"description":"The number of characters in the comment's text","type":"integer"},"Mention Count":{"description":"The number of mentions in the comment","type":"integer"},"Post ID":{"description":"The ID of the comment's post","type":"integer"}},"additionalProperties":false,"required":["Body Length","Mention Count","Post ID"]}""",
          "Home Screen Closed" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Home%20Screen%20Closed/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Home Screen Closed","description":"Called when a user navigates away from the home screen","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
          "Home Screen Opened" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Home%20Screen%20Opened/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Home Screen Opened","description":"Called when the Home Screen becomes visible to the user","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
          "Home Screen Profile Clicked" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Home%20Screen%20Profile%20Clicked/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Home Screen Profile Clicked","description":"Called when a user clicks on their profile photo in the toolbar in the home screen","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
          "Home Screen Search Icon Clicked" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Home%20Screen%20Search%20Icon%20Clicked/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Home Screen Search Icon Clicked","description":"Called when a user clicks on the search icon from the toolbar in the home screen ","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
          "Navigation Bar Chats Tab Clicked" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Navigation%20Bar%20Chats%20Tab%20Clicked/version/1.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Navigation Bar Chats Tab Clicked","description":"Called when a user clicks the \"Chats\" tab to open the Chat Inbox","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
          "Navigation Bar More Tab Clicked" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Navigation%20Bar%20More%20Tab%20Clicked/version/1.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Navigation Bar More Tab Clicked","description":"Called when a user clicks the \"More\" tab to open the More page or open the More dropdown on web","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
          "Navigation Bar Notifications Tab Clicked" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Navigation%20Bar%20Notifications%20Tab%20Clicked/version/1.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Navigation Bar Notifications Tab Clicked","description":"Called when a user clicks the \"Notifications\" tab to open the Notifications page","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
          "Navigation Bar Streams Tab Clicked" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Navigation%20Bar%20Streams%20Tab%20Clicked/version/1.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Navigation Bar Streams Tab Clicked","description":"Called when a user clicks the \"Streams\" tab to open the Streams page","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
          "Navigation Extension Clicked" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Navigation%20Extension%20Clicked/version/2.0.1","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Navigation Extension Clicked","description":"Called when a user clicks a navigation extension","type":"object","properties":{"URL Domain":{"description":"The domain of the navigation extension's URL (only applicable if type is \"External URL\")","type":"string"},"Navigation Extension ID":{"description":"The ID of the navigation extension","type":"string"},"Item Offset":{"description":"The offset of the navigation extension (zero indexed)","type":"integer"},"Navigation Extension Type":{"description":"The type of the navigation extension (e.g. \"External URL\", \"File\", \"Phone Number\", ...)","type":"string"},"Item Total":{"description":"The total number of navigation extension items visible to the user (excluding sections)","type":"integer"}},"additionalProperties":false,"required":["Navigation Extension ID","Item Offset","Navigation Extension Type","Item Total"]}""",
          "Notifications Marked as Read" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Notifications%20Marked%20as%20Read/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Notifications Marked as Read","description":"Called when a user marks all notifications as 'read'","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
          "Onboarding Marker Discarded" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Onboarding%20Marker%20Discarded/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Onboarding Marker Discarded","description":"Called when a user discards an onboarding marker","type":"object","properties":{"Onboarding Marker":{"description":"The name of the marker that was discarded","type":"string"}},"additionalProperties":false,"required":["Onboarding Marker"]}""",
          "Onboarding Marker Opened" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Onboarding%20Marker%20Opened/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Onboarding Marker Opened","description":"Called when an onboarding marker is shown to the user.","type":"object","properties":{"Onboarding Marker":{"description":"The name of the marker that was opened","type":"string"}},"additionalProperties":false,"required":["Onboarding Marker"]}""",
          "Onboarding Marker Skipped" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Onboarding%20Marker%20Skipped/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Onboarding Marker Skipped","description":"Called when a user skips the onboarding tour","type":"object","properties":{"Onboarding Marker":{"description":"The name of the marker where the user skips the tour","type":"string"}},"additionalProperties":false,"required":["Onboarding Marker"]}""",
          "Onboarding Restarted" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Onboarding%20Restarted/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Onboarding Restarted","description":"Called when a user restarts the onboarding from the more tab.","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
          "Onboarding Video Played" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Onboarding%20Video%20Played/version/3.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Onboarding Video Played","description":"Called when a user plays the onboarding video","type":"object","properties":{"Skipped Video":{"description":"If the user pressed the \"Skip\" button while watching the video.","type":"boolean"},"Video Length":{"description":"The total video length of the onboarding video (in seconds)","type":"number"},"Video Position":{"description":"The video position where the video stopped (in seconds). Should be equal to video length if the user watched the video completely.","type":"number"}},"additionalProperties":false,"required":["Skipped Video","Video Length","Video Position"]}""",
          "Onboarding Video Skipped" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Onboarding%20Video%20Skipped/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Onboarding Video Skipped","description":"Called when a user skips the onboarding video","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
          "Phone Call Button Clicked" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Phone%20Call%20Button%20Clicked/version/1.0.2","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Phone Call Button Clicked","description":"Called when a user clicks the 'Call' button in a 1-on-1 chat or on a user's profile","type":"object","properties":{"Source":{"description":"Where the button was clicked","enum":["Conversation","Profile"]}},"additionalProperties":false,"required":["Source"]}""",
          "Pin Code Changed" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Pin%20Code%20Changed/version/1.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Pin Code Changed","description":"Called when a user changes its pin code successfully","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
          "Pin Code Created" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Pin%20Code%20Created/version/1.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Pin Code Created","description":"Called when a user sets up a new pin code (different from pin code change event)","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
          "Pin Code Repeat Failed" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Pin%20Code%20Repeat%20Failed/version/1.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Pin Code Repeat Failed","description":"Called when a user fails to correctly repeat a pin code","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
          "Pin Code Reset Initiated" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Pin%20Code%20Reset%20Initiated/version/1.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Pin Code Reset Initiated","description":"Called when a user logs out in order to reset its pin code","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
          "Post Added to Favorites" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Post%20Added%20to%20Favorites/version/1.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Post Added to Favorites","description":"Called when a user favorites a post","type":"object","properties":{"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Video Count":{"description":"The number of videos on the post","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Post ID":{"description":"The ID of the post","type":"integer"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"}},"additionalProperties":false,"required":["Title Length","Pinned","Video Count","File Count","Mention Count","Image Count","Locked","Body Length","Has Poll"]}""",
          "Post Commenting Disabled" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Post%20Commenting%20Disabled/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Post Commenting Disabled","description":"Called when a user locks a post, i.e., disables commenting","type":"object","properties":{"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Video Count":{"description":"The number of videos on the post","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Post ID":{"description":"The ID of the post","type":"integer"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"}},"additionalProperties":false,"required":["Title Length","Pinned","Video Count","File Count","Mention Count","Image Count","Locked","Body Length","Has Poll"]}""",
          "Post Commenting Enabled" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Post%20Commenting%20Enabled/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Post Commenting Enabled","description":"Called when a user unlocks a post, i.e., enables commenting","type":"object","properties":{"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Video Count":{"description":"The number of videos on the post","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Post ID":{"description":"The ID of the post","type":"integer"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"}},"additionalProperties":false,"required":["Title Length","Pinned","Video Count","File Count","Mention Count","Image Count","Locked","Body Length","Has Poll"]}""",
          "Post Created" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Post%20Created/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Post Created","description":"Called when a user creates a new post.","type":"object","properties":{"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Video Count":{"description":"The number of videos on the post","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Post ID":{"description":"The ID of the post","type":"integer"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"},"Scheduled":{"description":"Whether the post is a scheduled post","type":"boolean"}},"additionalProperties":false,"required":["Title Length","Pinned","Video Count","File Count","Mention Count","Image Count","Locked","Body Length","Has Poll","Scheduled"]}""",
          "Post Deleted" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Post%20Deleted/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Post Deleted","description":"Called when a user deletes their own post.","type":"object","properties":{"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Video Count":{"description":"The number of videos on the post","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Post ID":{"description":"The ID of the post","type":"integer"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"}},"additionalProperties":false,"required":["Title Length","Pinned","Video Count","File Count","Mention Count","Image Count","Locked","Body Length","Has Poll"]}""",
          "Post Edited" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Post%20Edited/version/1.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Post Edited","description":"Called when a user edits a post","type":"object","properties":{"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Video Count":{"description":"The number of videos on the post","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Post ID":{"description":"The ID of the post","type":"integer"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"}},"additionalProperties":false,"required":["Title Length","Pinned","Video Count","File Count","Mention Count","Image Count","Locked","Body Length","Has Poll"]}""",
          "Post Liked" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Post%20Liked/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Post Liked","description":"Called when a user likes a post","type":"object","properties":{"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Video Count":{"description":"The number of videos on the post","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Post ID":{"description":"The ID of the post","type":"integer"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"}},"additionalProperties":false,"required":["Title Length","Pinned","Video Count","File Count","Mention Count","Image Count","Locked","Body Length","Has Poll"]}""",
          "Post Moved" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Post%20Moved/version/1.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Post Moved","description":"Called when a user moves a post","type":"object","properties":{"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Video Count":{"description":"The number of videos on the post","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Post ID":{"description":"The ID of the post","type":"integer"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"}},"additionalProperties":false,"required":["Title Length","Pinned","Video Count","File Count","Mention Count","Image Count","Locked","Body Length","Has Poll"]}""",
          "Post Pinned" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Post%20Pinned/version/1.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Post Pinned","description":"Called when a user pins a post","type":"object","properties":{"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Video Count":{"description":"The number of videos on the post","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Post ID":{"description":"The ID of the post","type":"integer"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"}},"additionalProperties":false,"required":["Title Length","Pinned","Video Count","File Count","Mention Count","Image Count","Locked","Body Length","Has Poll"]}""",
          "Post Removed from Favorites" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Post%20Removed%20from%20Favorites/version/1.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Post Removed from Favorites","description":"Called when a user removes a post from favorites","type":"object","properties":{"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Video Count":{"description":"The number of videos on the post","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Post ID":{"description":"The ID of the post","type":"integer"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"}},"additionalProperties":false,"required":["Title Length","Pinned","Video Count","File Count","Mention Count","Image Count","Locked","Body Length","Has Poll"]}""",
          "Post Reported" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Post%20Reported/version/1.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Post Reported","description":"Called when a user reports a post","type":"object","properties":{"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Video Count":{"description":"The number of videos on the post","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Post ID":{"description":"The ID of the post","type":"integer"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"}},"additionalProperties":false,"required":["Title Length","Pinned","Video Count","File Count","Mention Count","Image Count","Locked","Body Length","Has Poll"]}""",
          "Post Subscribed" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Post%20Subscribed/version/1.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Post Subscribed","description":"Called when a user subscribes to updates on a post","type":"object","properties":{"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Video Count":{"description":"The number of videos on the post","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Post ID":{"description":"The ID of the post","type":"integer"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"}},"additionalProperties":false,"required":["Title Length","Pinned","Video Count","File Count","Mention Count","Image Count","Locked","Body Length","Has Poll"]}""",
          "Post Translated" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Post%20Translated/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Post Translated","description":"Called when a user clicks the \"Show Translation\" button on a post","type":"object","properties":{"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Video Count":{"description":"The number of videos on the post","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Post ID":{"description":"The ID of the post","type":"integer"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"},"Target Language":{"description":"The language that the user is translating the post into","type":"string"}},"additionalProperties":false,"required":["Title Length","Pinned","Video Count","File Count","Mention Count","Image Count","Locked","Body Length","Has Poll","Target Language"]}""",
          "Post Unliked" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Post%20Unliked/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Post Unliked","description":"Called when a user unlikes a post","type":"object","properties":{"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Video Count":{"description":"The number of videos on the post","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Post ID":{"description":"The ID of the post","type":"integer"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"}},"additionalProperties":false,"required":["Title Length","Pinned","Video Count","File Count","Mention Count","Image Count","Locked","Body Length","Has Poll"]}""",
          "Post Unpinned" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Post%20Unpinned/version/1.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Post Unpinned","description":"Called when a user unpins a post","type":"object","properties":{"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Video Count":{"description":"The number of videos on the post","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Post ID":{"description":"The ID of the post","type":"integer"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"}},"additionalProperties":false,"required":["Title Length","Pinned","Video Count","File Count","Mention Count","Image Count","Locked","Body Length","Has Poll"]}""",
          "Post Unsubscribed" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Post%20Unsubscribed/version/1.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Post Unsubscribed","description":"Called when a user unsubscribes from updates of a post","type":"object","properties":{"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Video Count":{"description":"The number of videos on the post","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Post ID":{"description":"The ID of the post","type":"integer"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"}},"additionalProperties":false,"required":["Title Length","Pinned","Video Count","File Count","Mention Count","Image Count","Locked","Body Length","Has Poll"]}""",
          "Post URL Copied" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Post%20URL%20Copied/version/1.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Post URL Copied","description":"Called when a user selects the \"Copy Post URL\" option","type":"object","properties":{"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Video Count":{"description":"The number of videos on the post","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Post ID":{"description":"The ID of the post","type":"integer"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"}},"additionalProperties":false,"required":["Title Length","Pinned","Video Count","File Count","Mention Count","Image Count","Locked","Body Length","Has Poll"]}""",
          "Post Voted on Poll" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Post%20Voted%20on%20Poll/version/1.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Post Voted on Poll","description":"Called when a user votes on a post's poll","type":"object","properties":{"Title Length":{"description":"The number of characters in the post's title","type":"integer"},"Pinned":{"description":"Whether the post is pinned (to the top of the stream)","type":"boolean"},"Video Count":{"description":"The number of videos on the post","type":"integer"},"File Count":{"description":"The number of file attachments on the post","type":"integer"},"Mention Count":{"description":"The number of mentions on the post","type":"integer"},"Post ID":{"description":"The ID of the post","type":"integer"},"Image Count":{"description":"The number of images on the post","type":"integer"},"Locked":{"description":"Whether the post is locked (commenting disabled)","type":"boolean"},"Body Length":{"description":"The number of characters in the post's text","type":"integer"},"Has Poll":{"description":"Whether the post has a poll","type":"boolean"}},"additionalProperties":false,"required":["Title Length","Pinned","Video Count","File Count","Mention Count","Image Count","Locked","Body Length","Has Poll"]}""",
          "Profile Edited" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Profile%20Edited/version/1.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Profile Edited","description":"Called when a user saves changes to their profile.","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
          "Profile Photo Uploaded" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Profile%20Photo%20Uploaded/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Profile Photo Uploaded","description":"Called when a user uploads a photo to their profile","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
          "Profile QR Login Button Clicked" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Profile%20QR%20Login%20Button%20Clicked/version/1.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Profile QR Login Button Clicked","description":"Called when an admin clicks the QR Login button on a user's profile to allow them to log in via QR code.","type":"object","properties":{"User":{"description":"Which user the QR code is generated for (\"self\" or \"other\")","enum":["self","other"]}},"additionalProperties":false,"required":["User"]}""",
          "Push Notification Clicked" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Push%20Notification%20Clicked/version/1.0.1","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Push Notification Clicked","description":"Called when a user clicks a push notification to open the app","type":"object","properties":{"Push Notification Type":{"description":"The type of the URL of the notification","type":"string"}},"additionalProperties":false,"required":["Push Notification Type"]}""",
          "Push Notification Received" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Push%20Notification%20Received/version/1.0.1","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Push Notification Received","description":"Called when a push notification is received by a mobile device","type":"object","properties":{"Push Notification Type":{"description":"The type of the URL of the notification","type":"string"}},"additionalProperties":false,"required":["Push Notification Type"]}""",
          "Settings Page Viewed" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Settings%20Page%20Viewed/version/1.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Settings Page Viewed","description":"Called when a user views a settings page","type":"object","properties":{"Settings Page":{"description":"Which page was viewed","enum":["Overview","Notifications","Profile","Account","General"]}},"additionalProperties":false,"required":["Settings Page"]}""",
          "Stream Picker Closed" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Stream%20Picker%20Closed/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Stream Picker Closed","description":"Called when the user closes the stream picker without selecting a stream","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
          "Stream Picker Opened" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Stream%20Picker%20Opened/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Stream Picker Opened","description":"Called when a user opens the stream picker","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
          "Stream Selected in Stream Picker" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/Stream%20Selected%20in%20Stream%20Picker/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"Stream Selected in Stream Picker","description":"Called when the user selects a stream in the stream picker","type":"object","properties":{},"additionalProperties":false,"required":[]}""",
          "User Logged Out" to """{"${'$'}id":"https://iterative.ly/company/8788f6ba-8438-4db4-abcc-34cec3232e95/event/User%20Logged%20Out/version/2.0.0","${'$'}schema":"http://json-schema.org/draft-07/schema#","title":"User Logged Out","description":"Called when the user logs out or is logged out automatically","type":"object","properties":{"Forced":{"description":"Whether the user was forced out of the app (e.g. because their session expired or an admin suspended their account), or if they logged out intentionally.","type":"boolean"}},"additionalProperties":false,"required":["Forced"]}""",
        )

        // The list is ordered SchemaValidatorPlugin, then IterativelyPlugin, then everything in
        // options.plugins. The + operator returns a new list and leaves options.plugins itself
        // unchanged, so with an empty options.plugins the result holds exactly two plugins, and
        // with three caller plugins it holds five, the caller's three last.
        val itlyPlugins =
          listOf(
              SchemaValidatorPlugin(schemas),
              IterativelyPlugin(
                when (options.environment) {
                  // This when is used as an expression and has no else branch, so it compiles only
                  // while PRODUCTION and DEVELOPMENT cover every Environment value; adding a value
                  // to Environment forces a new branch here before the code builds again. The
                  // production branch supplies this key string to IterativelyPlugin.
                  Environment.PRODUCTION -> "YOUR_ITERATIVELY_PRODUCTION_API_KEY"
                  // The development branch supplies a separate key string, so IterativelyPlugin
                  // receives a different key depending on options.environment alone; switching the
                  // environment in Options is enough to switch keys without touching this file.
                  Environment.DEVELOPMENT -> "YOUR_ITERATIVELY_DEVELOPMENT_API_KEY"
                },
                destinations.iteratively.getPluginOptions("https://api.iterative.ly/t/version/e60cd895-a647-4a87-b2b2-6f172e1bdbdf")
              )
            ) + options.plugins;

        // withOverrides receives the combined list from above; because that list already ends with
        // options.plugins, the caller's own plugins travel along with the two built here instead
        // of being left behind. This call is the only place where the schema table and the plugins
        // reach the inner instance.
        itly.load(options.withOverrides(plugins = itlyPlugins));
    }

      /**
       * create an alias between one user and another
       *
       * @param userId id of the user
       * @param previousId id of the previous value
      */
    fun alias(userId: String, previousId: String? = null) {
        // Forwards both ids unchanged. previousId defaults to null, so alias(userId) alone passes
        // null straight through; no id is looked up, remembered or compared on this side.
        itly.alias(userId, previousId)
    }

      /**
       * identify users with their unique user id
       *
       * @param userId unique user id
      */
    fun identify(userId: String) {
        // A new Identify() with no properties is built on every call, so this wrapper never
        // attaches user traits; calling identify twice with the same id sends the same empty
        // properties both times and only userId ever varies.
        itly.identify(userId, Identify())
    }

    /**
     * group your users into a group
     *
     * @param groupId the id of the group the user belong to
     */
    fun group(groupId: String) {
        // Mirrors identify: the group id travels with an empty Group() built per call, so no group
        // properties ever leave this method, whatever group the user joins.
        itly.group(groupId, Group())
    }


  /**
   * Records a successful biometric unlock. The parameter uses the event class's nested Type rather
   * than a String, so callers choose from that type's values instead of typing free text for the
   * 'Type' property, which the schema restricts to three strings and marks as required.
   */
  fun appUnlockedWithBiometric(type: AppUnlockedWithBiometric.Type) {
    // Every event method ends in this same call to the object's own track, so behaviour shared by
    // all events belongs behind track rather than in any single builder, and changing it there
    // reaches every event at once.
    track(
      AppUnlockedWithBiometric(
        type = type,
      )
    )
  }

  /**
   * Takes no arguments because the schema for this event has an empty properties object, an empty
   * required list and additionalProperties false, so the event object is built with no fields at
   * all.
   */
  fun appUnlockedWithPinCode() {
    // The blank constructor call is the same shape used by every event whose schema has no
    // properties, such as the home screen, navigation bar, stream picker, profile and pin code
    // events further down.
    track(
      AppUnlockedWithPinCode(

      )
    )
  }

  /**
   * Failure counterpart of appUnlockedWithBiometric. The titles differ in wording, 'App Unlock
   * with Biometric Failed' against 'App Unlocked with Biometric', so each schema key has to be
   * matched letter for letter rather than derived from its partner. This schema again requires
   * 'Type' with the same three allowed strings.
   */
  fun appUnlockWithBiometricFailed(type: AppUnlockWithBiometricFailed.Type) {
    track(
      AppUnlockWithBiometricFailed(
        type = type,
      )
    )
  }

  /**
   * attempt is a Double because the schema types 'Attempt' as number, not integer, so fractional
   * values are admitted; a third failed try is passed as 3.0. The schema sets no minimum, and
   * nothing here rejects zero or negative values before they reach track.
   */
  fun appUnlockWithPinCodeFailed(attempt: Double) {
    track(
      AppUnlockWithPinCodeFailed(
        attempt = attempt,
      )
    )
  }

  /**
   * Records turning biometric unlock off in settings. It is paired with biometricEnabled below,
   * and both schemas require 'Type' with the same three allowed strings, so the same biometric
   * kind can be reported for either direction.
   */
  fun biometricDisabled(type: BiometricDisabled.Type) {
    track(
      BiometricDisabled(
        type = type,
      )
    )
  }

  /**
   * Records turning biometric unlock on in settings. Like its disabled counterpart it takes one
   * required Type and has no optional fields, since its schema's required list names the only
   * property it declares.
   */
  fun biometricEnabled(type: BiometricEnabled.Type) {
    track(
      BiometricEnabled(
        type = type,
      )
    )
  }

  /**
   * Takes the same single Type as the other biometric events. Its schema has one property, lists
   * it as required and forbids any other, so extra context cannot be attached without changing
   * both the schema string in load and this signature.
   */
  fun biometricNotSetUp(type: BiometricNotSetUp.Type) {
    track(
      BiometricNotSetUp(
        type = type,
      )
    )
  }

  /**
   * Records setting up biometric unlock after a pin code was created, per its schema's
   * description. As with every event here, adding a property means editing three places that must
   * agree: the schema string in load, this parameter list and the named arguments passed to the
   * event constructor.
   */
  fun biometricSetUp(type: BiometricSetUp.Type) {
    track(
      BiometricSetUp(
        type = type,
      )
    )
  }

  /**
   * Records a cancelled biometric prompt where the user falls back to the pin code. The Type
   * argument is forwarded as is; the parameter type already limits callers to values of
   * BiometricUnlockCancelled.Type, so no string check happens here.
   */
  fun biometricUnlockCancelled(type: BiometricUnlockCancelled.Type) {
    track(
      BiometricUnlockCancelled(
        type = type,
      )
    )
  }

  /**
   * Ten required parameters plus conversationId, which alone defaults to null because the schema's
   * required list names ten properties and omits 'Conversation ID'. openMethod uses the nested
   * OpenMethod type for the schema enum of 'Long Press' and 'Ellipsis'. Example: a long press on
   * one's own 42-character message with one link and no attachments passes bodyLength = 42,
   * linkCount = 1, isMessageSender = true and all three contains flags false.
   */
  fun chatMessageContextMenuOpened(
    bodyLength: Int,
    containsFile: Boolean,
    containsImage: Boolean,
    containsVoiceRecording: Boolean,
    conversationType: String,
    isMessageSender: Boolean,
    linkCount: Int,
    mentionCount: Int,
    muted: Boolean,
    openMethod: ChatMessageContextMenuOpened.OpenMethod,
    conversationId: Int? = null,
  ) {
    // Arguments are passed by name, so the alphabetical order of this method's parameters need not
    // match the constructor's order, and a reordering in the event class cannot silently swap two
    // values of the same type, such as linkCount and mentionCount or muted and containsFile.
    track(
      ChatMessageContextMenuOpened(
        bodyLength = bodyLength,
        containsFile = containsFile,
        containsImage = containsImage,
        containsVoiceRecording = containsVoiceRecording,
        conversationType = conversationType,
        isMessageSender = isMessageSender,
        linkCount = linkCount,
        mentionCount = mentionCount,
        muted = muted,
        openMethod = openMethod,
        conversationId = conversationId,
      )
    )
  }

  /**
   * age comes first only because of the alphabetical ordering. Its schema describes it as the
   * message age in minutes with a minimum of 0, so a message deleted two hours after sending gives
   * age = 120; this wrapper passes age through unchecked. Unlike the context menu and translation
   * events there is no isMessageSender, because this schema has no such property.
   */
  fun chatMessageDeleted(
    age: Int,
    bodyLength: Int,
    containsFile: Boolean,
    containsImage: Boolean,
    containsVoiceRecording: Boolean,
    conversationType: String,
    linkCount: Int,
    mentionCount: Int,
    muted: Boolean,
    conversationId: Int? = null,
  ) {
    // conversationId may still be null here, since 'Conversation ID' is absent from this schema's
    // nine required properties as well.
    track(
      ChatMessageDeleted(
        age = age,
        bodyLength = bodyLength,
        containsFile = containsFile,
        containsImage = containsImage,
        containsVoiceRecording = containsVoiceRecording,
        conversationType = conversationType,
        linkCount = linkCount,
        mentionCount = mentionCount,
        muted = muted,
        conversationId = conversationId,
      )
    )
  }

  /**
   * Records opening the receipts view for a message. It shares exactly the nine-field chat message
   * shape of chatMessageSent and chatMessageToTaskClicked: eight required fields plus optional
   * conversationId, with no isMessageSender, age or language.
   */
  fun chatMessageMessageReceiptsOpened(
    bodyLength: Int,
    containsFile: Boolean,
    containsImage: Boolean,
    containsVoiceRecording: Boolean,
    conversationType: String,
    linkCount: Int,
    mentionCount: Int,
    muted: Boolean,
    conversationId: Int? = null,
  ) {
    // Seven of the nine values are plain Int or Boolean, so the named arguments here are what
    // keep, for example, containsFile and containsImage from trading places if either parameter
    // list is reordered.
    track(
      ChatMessageMessageReceiptsOpened(
        bodyLength = bodyLength,
        containsFile = containsFile,
        containsImage = containsImage,
        containsVoiceRecording = containsVoiceRecording,
        conversationType = conversationType,
        linkCount = linkCount,
        mentionCount = mentionCount,
        muted = muted,
        conversationId = conversationId,
      )
    )
  }

  /**
   * Records sending a new chat message. bodyLength, linkCount and mentionCount count characters,
   * links and mentions in the text, so a photo sent with no text gives bodyLength = 0 with
   * containsImage = true; zero is accepted, since the schema sets no minimum on these integers.
   */
  fun chatMessageSent(
    bodyLength: Int,
    containsFile: Boolean,
    containsImage: Boolean,
    containsVoiceRecording: Boolean,
    conversationType: String,
    linkCount: Int,
    mentionCount: Int,
    muted: Boolean,
    conversationId: Int? = null,
  ) {
    // conversationType is a free String here and a plain string in the schema with no enum, so any
    // value the caller chooses passes through; keeping one spelling for the same conversation type
    // across all chat events is left to the callers.
    track(
      ChatMessageSent(
        bodyLength = bodyLength,
        containsFile = containsFile,
        containsImage = containsImage,
        containsVoiceRecording = containsVoiceRecording,
        conversationType = conversationType,
        linkCount = linkCount,
        mentionCount = mentionCount,
        muted = muted,
        conversationId = conversationId,
      )
    )
  }

  /**
   * Records the first step of turning a chat message into a task. Its fields are identical to
   * chatMessageSent, so a caller that already gathered those values for a message can reuse them
   * unchanged.
   */
  fun chatMessageToTaskClicked(
    bodyLength: Int,
    containsFile: Boolean,
    containsImage: Boolean,
    containsVoiceRecording: Boolean,
    conversationType: String,
    linkCount: Int,
    mentionCount: Int,
    muted: Boolean,
    conversationId: Int? = null,
  ) {
    // Built exactly like the event in chatMessageSent; only the class named here differs, and that
    // class is the sole thing separating this event from a sent message.
    track(
      ChatMessageToTaskClicked(
        bodyLength = bodyLength,
        containsFile = containsFile,
        containsImage = containsImage,
        containsVoiceRecording = containsVoiceRecording,
        conversationType = conversationType,
        linkCount = linkCount,
        mentionCount = mentionCount,
        muted = muted,
        conversationId = conversationId,
      )
    )
  }

  /**
   * Adds isMessageSender and targetLanguage to the common chat fields, and the schema requires
   * both; only conversationId is optional. targetLanguage is a plain string with no enum, so the
   * format of the language value is whatever the caller supplies.
   */
  fun chatMessageTranslated(
    bodyLength: Int,
    containsFile: Boolean,
    containsImage: Boolean,
    containsVoiceRecording: Boolean,
    conversationType: String,
    isMessageSender: Boolean,
    linkCount: Int,
    mentionCount: Int,
    muted: Boolean,
    targetLanguage: String,
    conversationId: Int? = null,
  ) {
    // targetLanguage is handed over unchanged, with no trimming or case change, so the exact
    // string the caller passes is what the event carries.
    track(
      ChatMessageTranslated(
        bodyLength = bodyLength,
        containsFile = containsFile,
        containsImage = containsImage,
        containsVoiceRecording = containsVoiceRecording,
        conversationType = conversationType,
        isMessageSender = isMessageSender,
        linkCount = linkCount,
        mentionCount = mentionCount,
        muted = muted,
        targetLanguage = targetLanguage,
        conversationId = conversationId,
      )
    )
  }

  /**
   * Same eleven parameters as chatMessageTranslated, so showing and hiding a translation of one
   * message can be reported with identical values; the schema lists targetLanguage and
   * isMessageSender in a different order, which has no effect because JSON object members are
   * unordered.
   */
  fun chatMessageTranslationHidden(
    bodyLength: Int,
    containsFile: Boolean,
    containsImage: Boolean,
    containsVoiceRecording: Boolean,
    conversationType: String,
    isMessageSender: Boolean,
    linkCount: Int,
    mentionCount: Int,
    muted: Boolean,
    targetLanguage: String,
    conversationId: Int? = null,
  ) {
    track(
      ChatMessageTranslationHidden(
        bodyLength = bodyLength,
        containsFile = containsFile,
        containsImage = containsImage,
        containsVoiceRecording = containsVoiceRecording,
        conversationType = conversationType,
        isMessageSender = isMessageSender,
        linkCount = linkCount,
        mentionCount = mentionCount,
        muted = muted,
        targetLanguage = targetLanguage,
        conversationId = conversationId,
      )
    )
  }

  /**
   * Records opening a chat. All five parameters are required and none is nullable, matching a
   * schema whose required list names every property; unlike the message events there is no
   * conversation id, so this event does not single out which chat was opened.
   */
  fun chatOpened(
    admin: Boolean,
    archived: Boolean,
    conversationType: String,
    muted: Boolean,
    unread: Boolean,
  ) {
    // All five values go straight into the constructor with no default for any of them, so each
    // call site has to know the chat's admin, archived, muted and unread state when it records the
    // opening.
    track(
      ChatOpened(
        admin = admin,
        archived = archived,
        conversationType = conversationType,
        muted = muted,
        unread = unread,
      )
    )
  }

  /**
   * Records a new comment. postId is a non-null Int here, unlike the post events, because every
   * comment schema lists 'Post ID' among its three required properties. Example: a 57-character
   * comment with two mentions on post 9001 passes bodyLength = 57, mentionCount = 2, postId =
   * 9001.
   */
  fun commentCreated(
    bodyLength: Int,
    mentionCount: Int,
    postId: Int,
  ) {
    // Three Int arguments in a row make the named form here the only guard against swapping
    // bodyLength, mentionCount and postId, which the compiler could not catch by type.
    track(
      CommentCreated(
        bodyLength = bodyLength,
        mentionCount = mentionCount,
        postId = postId,
      )
    )
  }

  /**
   * Same three required integers as commentCreated. Per its schema description this covers
   * deleting one's own comment as well as moderating someone else's, and the event carries no
   * field telling those cases apart.
   */
  fun commentDeleted(
    bodyLength: Int,
    mentionCount: Int,
    postId: Int,
  ) {
    track(
      CommentDeleted(
        bodyLength = bodyLength,
        mentionCount = mentionCount,
        postId = postId,
      )
    )
  }

  /**
   * Records saving an edit to a comment. There are no fields for the text before the edit, so only
   * one bodyLength and one mentionCount are recorded per edit.
   */
  fun commentEdited(
    bodyLength: Int,
    mentionCount: Int,
    postId: Int,
  ) {
    track(
      CommentEdited(
        bodyLength = bodyLength,
        mentionCount = mentionCount,
        postId = postId,
      )
    )
  }

  /**
   * Records liking a comment; commentUnliked takes the same three integers, so a like followed by
   * an unlike on the same comment can be sent with identical arguments.
   */
  fun commentLiked(
    bodyLength: Int,
    mentionCount: Int,
    postId: Int,
  ) {
    track(
      CommentLiked(
        bodyLength = bodyLength,
        mentionCount = mentionCount,
        postId = postId,
      )
    )
  }

  /**
   * Records reporting another user's comment; the reporter and the comment's author are not fields
   * of this event, only the comment's length, mention count and post.
   */
  fun commentReported(
    bodyLength: Int,
    mentionCount: Int,
    postId: Int,
  ) {
    track(
      CommentReported(
        bodyLength = bodyLength,
        mentionCount = mentionCount,
        postId = postId,
      )
    )
  }

  /**
   * The only comment event with a fourth field: targetLanguage is required by its schema and typed
   * as a plain string, so it sits alphabetically after postId and all four parameters are
   * non-null.
   */
  fun commentTranslated(
    bodyLength: Int,
    mentionCount: Int,
    postId: Int,
    targetLanguage: String,
  ) {
    track(
      CommentTranslated(
        bodyLength = bodyLength,
        mentionCount = mentionCount,
        postId = postId,
        targetLanguage = targetLanguage,
      )
    )
  }

  /**
   * Counterpart of commentLiked with the same three required integers and no optional fields.
   */
  fun commentUnliked(
    bodyLength: Int,
    mentionCount: Int,
    postId: Int,
  ) {
    track(
      CommentUnliked(
        bodyLength = bodyLength,
        mentionCount = mentionCount,
        postId = postId,
      )
    )
  }

  /**
   * Records leaving the home screen. Like every method without parameters, it builds an event
   * whose schema declares no properties and forbids additional ones, so there is nothing to pass.
   */
  fun homeScreenClosed() {
    track(
      HomeScreenClosed(

      )
    )
  }

  /**
   * Records the home screen becoming visible. It is paired with homeScreenClosed, though nothing
   * here checks that an open is followed by a close or keeps any state between the two calls.
   */
  fun homeScreenOpened() {
    track(
      HomeScreenOpened(

      )
    )
  }

  /**
   * Records a click on the user's own profile photo in the home screen toolbar; no user id is
   * sent, since the schema has no properties.
   */
  fun homeScreenProfileClicked() {
    track(
      HomeScreenProfileClicked(

      )
    )
  }

  /**
   * Records a click on the toolbar search icon of the home screen; like the other home screen
   * events it takes no arguments.
   */
  fun homeScreenSearchIconClicked() {
    track(
      HomeScreenSearchIconClicked(

      )
    )
  }

  /**
   * The four navigation bar methods differ only in the event class they build, and each schema is
   * empty, so which tab was clicked is carried by the event itself rather than by a property; a
   * fifth tab would need its own schema entry, method and class.
   */
  fun navigationBarChatsTabClicked() {
    track(
      NavigationBarChatsTabClicked(

      )
    )
  }

  /**
   * Records a click on the More tab; per its schema description this covers opening the More page
   * or, on web, the More dropdown.
   */
  fun navigationBarMoreTabClicked() {
    track(
      NavigationBarMoreTabClicked(

      )
    )
  }

  /**
   * Records a click on the Notifications tab; notificationsMarkedAsRead further down is a separate
   * event with its own empty schema.
   */
  fun navigationBarNotificationsTabClicked() {
    track(
      NavigationBarNotificationsTabClicked(

      )
    )
  }

  /**
   * Records a click on the Streams tab; the stream picker events later in the object are separate
   * and say nothing about this tab.
   */
  fun navigationBarStreamsTabClicked() {
    track(
      NavigationBarStreamsTabClicked(

      )
    )
  }

  /**
   * Four required parameters and one optional urlDomain, whose schema description limits it to
   * extensions of type 'External URL', which is why it defaults to null. itemOffset is zero
   * indexed and itemTotal excludes sections, so a click on the third of five visible items passes
   * itemOffset = 2, itemTotal = 5. navigationExtensionId is a String, unlike the integer ids of
   * chats and posts, because its schema types it as string.
   */
  fun navigationExtensionClicked(
    itemOffset: Int,
    itemTotal: Int,
    navigationExtensionId: String,
    navigationExtensionType: String,
    urlDomain: String? = null,
  ) {
    // Nothing here checks that itemOffset is below itemTotal or that urlDomain is set only for
    // external links; the values reach track as given.
    track(
      NavigationExtensionClicked(
        itemOffset = itemOffset,
        itemTotal = itemTotal,
        navigationExtensionId = navigationExtensionId,
        navigationExtensionType = navigationExtensionType,
        urlDomain = urlDomain,
      )
    )
  }

  /**
   * Records marking all notifications as read at once, per its schema description; no count of
   * notifications is sent.
   */
  fun notificationsMarkedAsRead() {
    track(
      NotificationsMarkedAsRead(

      )
    )
  }

  /**
   * Records discarding an onboarding marker. onboardingMarker is the marker's name as a free
   * string, required by the schema, which sets no list of allowed names.
   */
  fun onboardingMarkerDiscarded(onboardingMarker: String) {
    track(
      OnboardingMarkerDiscarded(
        onboardingMarker = onboardingMarker,
      )
    )
  }

  /**
   * Records an onboarding marker being shown; uses the same single string field as the discarded
   * and skipped events, so one marker name identifies the same marker across all three.
   */
  fun onboardingMarkerOpened(onboardingMarker: String) {
    track(
      OnboardingMarkerOpened(
        onboardingMarker = onboardingMarker,
      )
    )
  }

  /**
   * Records skipping the onboarding tour; onboardingMarker names the marker the tour was at when
   * skipped, per the schema description.
   */
  fun onboardingMarkerSkipped(onboardingMarker: String) {
    track(
      OnboardingMarkerSkipped(
        onboardingMarker = onboardingMarker,
      )
    )
  }

  /**
   * Records restarting onboarding from the More tab; takes no arguments, so the marker at which it
   * restarts is not sent.
   */
  fun onboardingRestarted() {
    track(
      OnboardingRestarted(

      )
    )
  }

  /**
   * videoLength and videoPosition are Doubles because both schema properties are typed number and
   * measured in seconds. The schema describes the position as equal to the length after a full
   * viewing, so watching a 90.0 second video to the end passes videoPosition = 90.0 and
   * skippedVideo = false, while pressing Skip at 12.5 seconds passes videoPosition = 12.5 and
   * skippedVideo = true.
   */
  fun onboardingVideoPlayed(
    skippedVideo: Boolean,
    videoLength: Double,
    videoPosition: Double,
  ) {
    // No relation between the three values is enforced here; a position larger than the length
    // reaches track unchanged.
    track(
      OnboardingVideoPlayed(
        skippedVideo = skippedVideo,
        videoLength = videoLength,
        videoPosition = videoPosition,
      )
    )
  }

  /**
   * A separate, property-less event for skipping the video, distinct from onboardingVideoPlayed
   * with skippedVideo = true; nothing here ties the two together, so a caller may send either or
   * both.
   */
  fun onboardingVideoSkipped() {
    track(
      OnboardingVideoSkipped(

      )
    )
  }

  /**
   * source uses the nested Source type for the schema enum 'Conversation' and 'Profile', the two
   * places the schema description names for the call button.
   */
  fun phoneCallButtonClicked(source: PhoneCallButtonClicked.Source) {
    // The schema enum offers only these two places, so a call button shown anywhere else has no
    // matching value until both the schema string and the nested type gain one.
    track(
      PhoneCallButtonClicked(
        source = source,
      )
    )
  }

  /**
   * Records a successful pin code change; the schema description separates it from pinCodeCreated,
   * which covers setting up a new pin code.
   */
  fun pinCodeChanged() {
    track(
      PinCodeChanged(

      )
    )
  }

  /**
   * Records setting up a new pin code; no pin value or length is part of the event, since the
   * schema has no properties.
   */
  fun pinCodeCreated() {
    track(
      PinCodeCreated(

      )
    )
  }

  /**
   * Records a failed repetition of a pin code; unlike appUnlockWithPinCodeFailed it carries no
   * attempt number.
   */
  fun pinCodeRepeatFailed() {
    track(
      PinCodeRepeatFailed(

      )
    )
  }

  /**
   * Records logging out to reset the pin code, per the schema description; it is separate from
   * userLoggedOut, and this method sends only its own event.
   */
  fun pinCodeResetInitiated() {
    track(
      PinCodeResetInitiated(

      )
    )
  }

  /**
   * The post events share nine required parameters plus an optional postId, because their schemas
   * list nine required properties and leave 'Post ID' out; postCreated adds scheduled and
   * postTranslated adds targetLanguage. Example: favoriting a pinned post with a 30-character
   * title, a 200-character body, two images and a poll passes titleLength = 30, bodyLength = 200,
   * imageCount = 2, hasPoll = true, pinned = true and zero for the remaining counts.
   */
  fun postAddedToFavorites(
    bodyLength: Int,
    fileCount: Int,
    hasPoll: Boolean,
    imageCount: Int,
    locked: Boolean,
    mentionCount: Int,
    pinned: Boolean,
    titleLength: Int,
    videoCount: Int,
    postId: Int? = null,
  ) {
    // postId is forwarded even when null; unlike the comment events, where the post id is
    // required, a post event can be built without one.
    track(
      PostAddedToFavorites(
        bodyLength = bodyLength,
        fileCount = fileCount,
        hasPoll = hasPoll,
        imageCount = imageCount,
        locked = locked,
        mentionCount = mentionCount,
        pinned = pinned,
        titleLength = titleLength,
        videoCount = videoCount,
        postId = postId,
      )
    )
  }

  /**
   * Records locking a post so that commenting is disabled. The event also carries a locked flag;
   * nothing here sets or checks it against the action, so it is whatever state the caller passes.
   */
  fun postCommentingDisabled(
    bodyLength: Int,
    fileCount: Int,
    hasPoll: Boolean,
    imageCount: Int,
    locked: Boolean,
    mentionCount: Int,
    pinned: Boolean,
    titleLength: Int,
    videoCount: Int,
    postId: Int? = null,
  ) {
    // Passed through without comparing locked to the action, so a call made after the lock took
    // effect and one made before it would differ in that single flag.
    track(
      PostCommentingDisabled(
        bodyLength = bodyLength,
        fileCount = fileCount,
        hasPoll = hasPoll,
        imageCount = imageCount,
        locked = locked,
        mentionCount = mentionCount,
        pinned = pinned,
        titleLength = titleLength,
        videoCount = videoCount,
        postId = postId,
      )
    )
  }

  /**
   * Records unlocking a post so that commenting is enabled; the same nine required fields and
   * optional postId as the other post events, with locked passed through as given.
   */
  fun postCommentingEnabled(
    bodyLength: Int,
    fileCount: Int,
    hasPoll: Boolean,
    imageCount: Int,
    locked: Boolean,
    mentionCount: Int,
    pinned: Boolean,
    titleLength: Int,
    videoCount: Int,
    postId: Int? = null,
  ) {
    track(
      PostCommentingEnabled(
        bodyLength = bodyLength,
        fileCount = fileCount,
        hasPoll = hasPoll,
        imageCount = imageCount,
        locked = locked,
        mentionCount = mentionCount,
        pinned = pinned,
        titleLength = titleLength,
        videoCount = videoCount,
        postId = postId,
      )
    )
  }

  /**
   * Eleven parameters: the shared post fields plus a required scheduled flag, which only this post
   * event's schema declares. It sits alphabetically between pinned and titleLength, while postId,
   * the only optional one, stays last. Example: a post scheduled for later with a 12-character
   * title passes scheduled = true and titleLength = 12.
   */
  fun postCreated(
    bodyLength: Int,
    fileCount: Int,
    hasPoll: Boolean,
    imageCount: Int,
    locked: Boolean,
    mentionCount: Int,
    pinned: Boolean,
    scheduled: Boolean,
    titleLength: Int,
    videoCount: Int,
    postId: Int? = null,
  ) {
    // postId may be null here as in the other post events, since this schema too leaves 'Post ID'
    // out of its ten required properties.
    track(
      PostCreated(
        bodyLength = bodyLength,
        fileCount = fileCount,
        hasPoll = hasPoll,
        imageCount = imageCount,
        locked = locked,
        mentionCount = mentionCount,
        pinned = pinned,
        scheduled = scheduled,
        titleLength = titleLength,
        videoCount = videoCount,
        postId = postId,
      )
    )
  }

  /**
   * Records deleting one's own post, per the schema description; it takes the shared post fields,
   * so the counts describe the post as it was when deleted.
   */
  fun postDeleted(
    bodyLength: Int,
    fileCount: Int,
    hasPoll: Boolean,
    imageCount: Int,
    locked: Boolean,
    mentionCount: Int,
    pinned: Boolean,
    titleLength: Int,
    videoCount: Int,
    postId: Int? = null,
  ) {
    track(
      PostDeleted(
        bodyLength = bodyLength,
        fileCount = fileCount,
        hasPoll = hasPoll,
        imageCount = imageCount,
        locked = locked,
        mentionCount = mentionCount,
        pinned = pinned,
        titleLength = titleLength,
        videoCount = videoCount,
        postId = postId,
      )
    )
  }

  /**
   * Records editing a post; as with commentEdited, only one set of counts is sent, with no fields
   * for the post before the edit.
   */
  fun postEdited(
    bodyLength: Int,
    fileCount: Int,
    hasPoll: Boolean,
    imageCount: Int,
    locked: Boolean,
    mentionCount: Int,
    pinned: Boolean,
    titleLength: Int,
    videoCount: Int,
    postId: Int? = null,
  ) {
    track(
      PostEdited(
        bodyLength = bodyLength,
        fileCount = fileCount,
        hasPoll = hasPoll,
        imageCount = imageCount,
        locked = locked,
        mentionCount = mentionCount,
        pinned = pinned,
        titleLength = titleLength,
        videoCount = videoCount,
        postId = postId,
      )
    )
  }

  /**
   * Records liking a post; postUnliked takes the same ten parameters, so a like and a later unlike
   * can be sent with identical arguments.
   */
  fun postLiked(
    bodyLength: Int,
    fileCount: Int,
    hasPoll: Boolean,
    imageCount: Int,
    locked: Boolean,
    mentionCount: Int,
    pinned: Boolean,
    titleLength: Int,
    videoCount: Int,
    postId: Int? = null,
  ) {
    track(
      PostLiked(
        bodyLength = bodyLength,
        fileCount = fileCount,
        hasPoll = hasPoll,
        imageCount = imageCount,
        locked = locked,
        mentionCount = mentionCount,
        pinned = pinned,
        titleLength = titleLength,
        videoCount = videoCount,
        postId = postId,
      )
    )
  }

  /**
   * Records moving a post; no source or destination stream is part of the event, only the shared
   * description of the post itself.
   */
  fun postMoved(
    bodyLength: Int,
    fileCount: Int,
    hasPoll: Boolean,
    imageCount: Int,
    locked: Boolean,
    mentionCount: Int,
    pinned: Boolean,
    titleLength: Int,
    videoCount: Int,
    postId: Int? = null,
  ) {
    track(
      PostMoved(
        bodyLength = bodyLength,
        fileCount = fileCount,
        hasPoll = hasPoll,
        imageCount = imageCount,
        locked = locked,
        mentionCount = mentionCount,
        pinned = pinned,
        titleLength = titleLength,
        videoCount = videoCount,
        postId = postId,
      )
    )
  }

  /**
   * Records pinning a post; the pinned argument is passed through as the caller gives it, and
   * nothing here forces it to true.
   */
  fun postPinned(
    bodyLength: Int,
    fileCount: Int,
    hasPoll: Boolean,
    imageCount: Int,
    locked: Boolean,
    mentionCount: Int,
    pinned: Boolean,
    titleLength: Int,
    videoCount: Int,
    postId: Int? = null,
  ) {
    track(
      PostPinned(
        bodyLength = bodyLength,
        fileCount = fileCount,
        hasPoll = hasPoll,
        imageCount = imageCount,
        locked = locked,
        mentionCount = mentionCount,
        pinned = pinned,
        titleLength = titleLength,
        videoCount = videoCount,
        postId = postId,
      )
    )
  }

  /**
   * Records removing a post from favorites, the counterpart of postAddedToFavorites with the same
   * parameter list and schema shape.
   */
  fun postRemovedFromFavorites(
    bodyLength: Int,
    fileCount: Int,
    hasPoll: Boolean,
    imageCount: Int,
    locked: Boolean,
    mentionCount: Int,
    pinned: Boolean,
    titleLength: Int,
    videoCount: Int,
    postId: Int? = null,
  ) {
    track(
      PostRemovedFromFavorites(
        bodyLength = bodyLength,
        fileCount = fileCount,
        hasPoll = hasPoll,
        imageCount = imageCount,
        locked = locked,
        mentionCount = mentionCount,
        pinned = pinned,
        titleLength = titleLength,
        videoCount = videoCount,
        postId = postId,
      )
    )
  }

  /**
   * Records reporting a post; like commentReported, the reporter is not a field, only the shared
   * post description and optional postId.
   */
  fun postReported(
    bodyLength: Int,
    fileCount: Int,
    hasPoll: Boolean,
    imageCount: Int,
    locked: Boolean,
    mentionCount: Int,
    pinned: Boolean,
    titleLength: Int,
    videoCount: Int,
    postId: Int? = null,
  ) {
    track(
      PostReported(
        bodyLength = bodyLength,
        fileCount = fileCount,
        hasPoll = hasPoll,
        imageCount = imageCount,
        locked = locked,
        mentionCount = mentionCount,
        pinned = pinned,
        titleLength = titleLength,
        videoCount = videoCount,
        postId = postId,
      )
    )
  }

  /**
   * Records subscribing to updates on a post; postUnsubscribed mirrors it with identical
   * parameters.
   */
  fun postSubscribed(
    bodyLength: Int,
    fileCount: Int,
    hasPoll: Boolean,
    imageCount: Int,
    locked: Boolean,
    mentionCount: Int,
    pinned: Boolean,
    titleLength: Int,
    videoCount: Int,
    postId: Int? = null,
  ) {
    track(
      PostSubscribed(
        bodyLength = bodyLength,
        fileCount = fileCount,
        hasPoll = hasPoll,
        imageCount = imageCount,
        locked = locked,
        mentionCount = mentionCount,
        pinned = pinned,
        titleLength = titleLength,
        videoCount = videoCount,
        postId = postId,
      )
    )
  }

  /**
   * Adds a required targetLanguage to the shared post fields, placed alphabetically between pinned
   * and titleLength; it is a plain string in the schema with no enum, matching the comment and
   * chat translation events.
   */
  fun postTranslated(
    bodyLength: Int,
    fileCount: Int,
    hasPoll: Boolean,
    imageCount: Int,
    locked: Boolean,
    mentionCount: Int,
    pinned: Boolean,
    targetLanguage: String,
    titleLength: Int,
    videoCount: Int,
    postId: Int? = null,
  ) {
    // Passing by name keeps the six Int counts, such as titleLength and bodyLength, from being
    // swapped by position if the event constructor orders them differently.
    track(
      PostTranslated(
        bodyLength = bodyLength,
        fileCount = fileCount,
        hasPoll = hasPoll,
        imageCount = imageCount,
        locked = locked,
        mentionCount = mentionCount,
        pinned = pinned,
        targetLanguage = targetLanguage,
        titleLength = titleLength,
        videoCount = videoCount,
        postId = postId,
      )
    )
  }

  /**
   * Counterpart of postLiked; same ten parameters and the same optional postId.
   */
  fun postUnliked(
    bodyLength: Int,
    fileCount: Int,
    hasPoll: Boolean,
    imageCount: Int,
    locked: Boolean,
    mentionCount: Int,
    pinned: Boolean,
    titleLength: Int,
    videoCount: Int,
    postId: Int? = null,
  ) {
    track(
      PostUnliked(
        bodyLength = bodyLength,
        fileCount = fileCount,
        hasPoll = hasPoll,
        imageCount = imageCount,
        locked = locked,
        mentionCount = mentionCount,
        pinned = pinned,
        titleLength = titleLength,
        videoCount = videoCount,
        postId = postId,
      )
    )
  }

  /**
   * Counterpart of postPinned with the same parameters; pinned is again forwarded as given, not
   * forced to false.
   */
  fun postUnpinned(
    bodyLength: Int,
    fileCount: Int,
    hasPoll: Boolean,
    imageCount: Int,
    locked: Boolean,
    mentionCount: Int,
    pinned: Boolean,
    titleLength: Int,
    videoCount: Int,
    postId: Int? = null,
  ) {
    track(
      PostUnpinned(
        bodyLength = bodyLength,
        fileCount = fileCount,
        hasPoll = hasPoll,
        imageCount = imageCount,
        locked = locked,
        mentionCount = mentionCount,
        pinned = pinned,
        titleLength = titleLength,
        videoCount = videoCount,
        postId = postId,
      )
    )
  }

  /**
   * Counterpart of postSubscribed; takes the shared post fields and nothing about who
   * unsubscribed.
   */
  fun postUnsubscribed(
    bodyLength: Int,
    fileCount: Int,
    hasPoll: Boolean,
    imageCount: Int,
    locked: Boolean,
    mentionCount: Int,
    pinned: Boolean,
    titleLength: Int,
    videoCount: Int,
    postId: Int? = null,
  ) {
    track(
      PostUnsubscribed(
        bodyLength = bodyLength,
        fileCount = fileCount,
        hasPoll = hasPoll,
        imageCount = imageCount,
        locked = locked,
        mentionCount = mentionCount,
        pinned = pinned,
        titleLength = titleLength,
        videoCount = videoCount,
        postId = postId,
      )
    )
  }

  /**
   * Records choosing to copy the post's URL; the URL itself is not part of the event, only the
   * shared post description.
   */
  fun postUrlCopied(
    bodyLength: Int,
    fileCount: Int,
    hasPoll: Boolean,
    imageCount: Int,
    locked: Boolean,
    mentionCount: Int,
    pinned: Boolean,
    titleLength: Int,
    videoCount: Int,
    postId: Int? = null,
  ) {
    track(
      PostUrlCopied(
        bodyLength = bodyLength,
        fileCount = fileCount,
        hasPoll = hasPoll,
        imageCount = imageCount,
        locked = locked,
        mentionCount = mentionCount,
        pinned = pinned,
        titleLength = titleLength,
        videoCount = videoCount,
        postId = postId,
      )
    )
  }

  /**
   * Records voting on a post's poll; which option was chosen is not a field, and hasPoll is passed
   * through as given rather than set to true here.
   */
  fun postVotedOnPoll(
    bodyLength: Int,
    fileCount: Int,
    hasPoll: Boolean,
    imageCount: Int,
    locked: Boolean,
    mentionCount: Int,
    pinned: Boolean,
    titleLength: Int,
    videoCount: Int,
    postId: Int? = null,
  ) {
    // Last of the post builders; like the others it forwards postId, possibly null, to the
    // constructor.
    track(
      PostVotedOnPoll(
        bodyLength = bodyLength,
        fileCount = fileCount,
        hasPoll = hasPoll,
        imageCount = imageCount,
        locked = locked,
        mentionCount = mentionCount,
        pinned = pinned,
        titleLength = titleLength,
        videoCount = videoCount,
        postId = postId,
      )
    )
  }

  /**
   * Records saving changes to one's profile; the schema has no properties, so which fields changed
   * is not sent.
   */
  fun profileEdited() {
    track(
      ProfileEdited(

      )
    )
  }

  /**
   * Records uploading a profile photo; takes no arguments and is separate from profileEdited, so
   * an upload made while editing can be recorded as either or both.
   */
  fun profilePhotoUploaded() {
    track(
      ProfilePhotoUploaded(

      )
    )
  }

  /**
   * user uses the nested User type for the schema enum 'self' and 'other', telling apart an admin
   * generating a QR login code for their own profile from doing so for someone else's.
   */
  fun profileQrLoginButtonClicked(user: ProfileQrLoginButtonClicked.User) {
    track(
      ProfileQrLoginButtonClicked(
        user = user,
      )
    )
  }

  /**
   * Records opening the app from a push notification. pushNotificationType is a required free
   * string in the schema, so passing the same value used in pushNotificationReceived lets a
   * received and a clicked notification be matched by type.
   */
  fun pushNotificationClicked(pushNotificationType: String) {
    track(
      PushNotificationClicked(
        pushNotificationType = pushNotificationType,
      )
    )
  }

  /**
   * Records a push notification arriving on the device; same single required string field as
   * pushNotificationClicked.
   */
  fun pushNotificationReceived(pushNotificationType: String) {
    track(
      PushNotificationReceived(
        pushNotificationType = pushNotificationType,
      )
    )
  }

  /**
   * settingsPage uses the nested SettingsPage type for the schema enum of five page names; adding
   * a settings page means extending that enum in the schema string in load as well as the nested
   * type.
   */
  fun settingsPageViewed(settingsPage: SettingsPageViewed.SettingsPage) {
    track(
      SettingsPageViewed(
        settingsPage = settingsPage,
      )
    )
  }

  /**
   * Records closing the stream picker without choosing a stream, per the schema description;
   * streamSelectedInStreamPicker covers the other outcome.
   */
  fun streamPickerClosed() {
    track(
      StreamPickerClosed(

      )
    )
  }

  /**
   * Records opening the stream picker; the three stream picker events all take no arguments, so
   * which stream was chosen is never sent.
   */
  fun streamPickerOpened() {
    track(
      StreamPickerOpened(

      )
    )
  }

  /**
   * Records choosing a stream in the picker; the chosen stream is not a field of its empty schema.
   */
  fun streamSelectedInStreamPicker() {
    track(
      StreamSelectedInStreamPicker(

      )
    )
  }

  /**
   * forced is required by the schema and separates an automatic logout, such as an expired session
   * or a suspended account named in the schema description, from an intentional one: forced =
   * false for a user tapping log out, true otherwise.
   */
  fun userLoggedOut(forced: Boolean) {
    // The event holds only this one flag; no reason for a forced logout is sent, even though the
    // schema description names examples of one.
    track(
      UserLoggedOut(
        forced = forced,
      )
    )
  }

  /** Tracks any event. */
  override fun track(event: Event) {
    // track is public, so it also accepts events built outside the methods above; any Event passed
    // here goes to the inner instance unchanged, with no check on this side that load has run.
    itly.track(event)
  }

  /**
   * Forwards to the inner instance; this object keeps no state of its own besides that instance,
   * so there is nothing else to clear here.
   */
  override fun reset() {
    itly.reset()
  }

  /**
   * Forwards to the inner instance with no work on this side; when it returns and what it waits
   * for are decided by itly.flush.
   */
  override fun flush() {
    itly.flush()
  }

  /**
   * Forwards to the inner instance. Because the object and its inner instance live for the whole
   * process, anything tracked after shutdown still goes to that same instance, and what happens to
   * it then is decided there.
   */
  override fun shutdown() {
    itly.shutdown()
  }
}
