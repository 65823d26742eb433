package oh.mypackage.hasnoname.feature.home.datasavingtips.model

/** One page of the tips CMS's answer (Strapi-style): the articles, each with its id and attributes. */
data class DataSavingTipsDTO(
    val data: List<DataSavingTip>?
)

data class DataSavingTip(
    val id: Int?,
    val attributes: Attributes?
)

/** An article's attributes, as the CMS sends them and as they are stored (ARTICLE_ATTRIBUTES). */
data class Attributes(
    val articleTitle: String?,
    val articleContent: String?,
    val thumbnailImage: ThumbnailImage?
)

/** The article's image: the uploaded file's URL and its thumbnail format's URL. */
data class ThumbnailImage(
    val data: ImageData?
)

data class ImageData(
    val attributes: ImageAttributes?
)

data class ImageAttributes(
    val url: String?,
    val formats: ImageFormats?
)

data class ImageFormats(
    val thumbnail: ImageFormat?
)

data class ImageFormat(
    val url: String?
)
