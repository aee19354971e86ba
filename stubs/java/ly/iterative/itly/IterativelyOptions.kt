// Stand-in for plugin-iteratively's IterativelyOptions (ly.iterative.itly), the options type the generated
// tracking plan (DestinationsOptions) names.
package ly.iterative.itly

class IterativelyOptions(url: String? = null) : ly.iterative.itly.iteratively.IterativelyOptions(url)
