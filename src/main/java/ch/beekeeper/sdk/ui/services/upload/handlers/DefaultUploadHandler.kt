/*
 * Uses every UploadHandler default: callbacks do nothing, the title is generic, and there is no
 * click intent.
 */
package ch.beekeeper.sdk.ui.services.upload.handlers

class DefaultUploadHandler : UploadHandler
