/*
 * Renders the search screen as a stateless Compose tree in which every user action leaves through
 * a callback parameter. SearchScreen stacks a fixed-height app bar, the query field and a content
 * area. Content reads SearchScreenState and picks exactly one of an error view, a loading
 * indicator, an empty-result message or the result list, in a fixed priority order. The result
 * list mixes section headers, tappable tag rows and an ad footer, each keyed by id. Tag rows show
 * a remote image whose placeholder is chosen by the tag's category.
 */
package com.example.feature_search.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.example.feature_search.presentation.screen.state.SearchScreenState
import com.example.feature_search.presentation.screen.state.model.SearchTagItem
import com.example.feature_search.presentation.screen.state.model.TagsSectionHeader
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.errors.RequestCanceledException
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.ErrorData
import com.valvorix.common.common_ui.presentation.compose.common.LoadingIndicator
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.common.SearchField
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithNoEffect
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.core.core_ads.presentation.compose.footer.AdsFooterComponent
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.compose.themeColorRes
import compose.AppTypography
import compose.ThemeColors

/**
 * Every parameter has a default, so a call with no arguments renders a default SearchScreenState
 * with callbacks that do nothing.
 */
@Composable
fun SearchScreen(
    searchValue: String = "",
    selectable: Boolean = false,
    state: SearchScreenState = SearchScreenState(),
    listState: LazyListState = LazyListState(),
    onQueryChanged: (String) -> Unit = {},
    onTagClick: (SearchTagItem) -> Unit = {},
    onRetry: () -> Unit = {},
    onProfile: () -> Unit = {},
    onFilter: () -> Unit = {},
    onBack: () -> Unit = {}
) {
    // Children stack top to bottom in call order, so the result area always sits below the 56dp
    // bar and the query field.
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The selectable flag reaches the bar as hasSearch, where it only decides whether the back
        // arrow is drawn.
        AppBar(
            onProfile = onProfile,
            onFilter = onFilter,
            hasUnread = state.unreadDiscussions,
            onBack = onBack,
            profileIcon = state.profileIcon,
            hasSearch = selectable,
        )

        // Each edit is forwarded unchanged to onQueryChanged, and the field displays whatever
        // searchValue the caller passes in.
        SearchField(
            modifier = Modifier.padding(horizontal = 8.dp),
            text = searchValue,
            hint = stringResource(StringResourceIds.searchTitle),
            isClearVisible = state.searchValue.isNotEmpty(),
            onSearch = { pattern -> onQueryChanged(pattern) },
        )

        // onRetry reaches the error view under the name errorRefresh, so retry is the only action
        // the error state can trigger.
        Content(
            state = state,
            listState = listState,
            errorRefresh = onRetry,
            onTagClick = onTagClick,
        )
    }
}

@Composable
private fun AppBar(
    onProfile: () -> Unit,
    onFilter: () -> Unit,
    hasUnread: Boolean,
    onBack: () -> Unit,
    profileIcon: String,
    hasSearch: Boolean,
) {
    // The Box layers its children in the same 56dp strip: the back arrow at the start, the title
    // centred, and the action row stretched across the full width with its icons pushed to the
    // end.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        if (hasSearch) {
            Image(
                painter = painterResource(DrawableIds.icBack),
                contentDescription = "",
                modifier = Modifier
                    .clickableWithNoEffect(onClick = onBack)
                    .padding(16.dp),
                alignment = Alignment.CenterStart
            )
        }
        // The title is aligned to the centre of the full-width Box rather than placed between the
        // icons, so it stays centred whether or not the back arrow is shown.
        Text(
            text = stringResource(StringResourceIds.searchTitle),
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(themeColorRes(ThemeColors.textPrimary())),
            style = AppTypography.appBarTitle(),
        )
        // Action icons on the end side of the bar
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // hasUnread only switches which drawable is shown, and a tap always goes to onFilter.
            Image(
                painter = painterResource(if (hasUnread) DrawableIds.icUnreadActive else DrawableIds.icUnreadInactive),
                contentDescription = "",
                modifier = Modifier
                    .clickableWithNoEffect(onClick = onFilter)
                    .size(48.dp),
                contentScale = ContentScale.Fit
            )
            // An empty profileIcon string selects the local placeholder image, and any other value
            // is treated as a URL to load.
            if (profileIcon.isEmpty()) {
                Image(
                    painter = painterResource(DrawableIds.icProfilePlaceholder),
                    contentDescription = "",
                    modifier = Modifier
                        .clickableWithNoEffect(onClick = onProfile)
                        .size(48.dp),
                    contentScale = ContentScale.Fit
                )
            } else {
                // The 12dp padding inside the 48dp touch area leaves a 24dp image (48 - 2 × 12),
                // and the circular clip is applied to that inner area.
                RemoteImageView(
                    modifier = Modifier
                        .clickableWithNoEffect(onClick = onProfile)
                        .size(48.dp)
                        .padding(12.dp)
                        .clip(CircleShape),
                    url = profileIcon,
                    size = RemoteImageSize(48, 48),
                    placeholder = DrawableIds.icProfilePlaceholder
                )
            }
        }
    }
}

@Composable
private fun Content(
    state: SearchScreenState = SearchScreenState(),
    listState: LazyListState = LazyListState(),
    errorRefresh: () -> Unit,
    onTagClick: (SearchTagItem) -> Unit
) {
    with(state) {
        when {
            // Checks run top to bottom, and the first match wins. A real error beats loading. An
            // EmptyServerDataException only shows the empty message once loading is false. A
            // RequestCanceledException matches nothing and falls through to the list. For example,
            // a canceled request with loading false still shows whatever data.list holds.
            error != null && error !is EmptyServerDataException && error !is RequestCanceledException -> ErrorData(onRetry = errorRefresh)
            loading -> LoadingIndicator()
            error is EmptyServerDataException -> EmptyData()
            else -> SearchList(state = state, listState = listState, onTagClick = onTagClick)
        }
    }
}

@Composable
private fun SearchList(state: SearchScreenState, listState: LazyListState, onTagClick: (SearchTagItem) -> Unit) {
    // Items are keyed by id, and LazyColumn rejects duplicate keys, so ids must be unique across
    // headers, tag rows and ad banners together. Keying also lets the list state keep the scroll
    // position attached to the same items when the data changes.
    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxSize(),
        content = {
            items(state.data.items, key = { tag -> tag.id }) { item ->
                when (item) {
                    is TagsSectionHeader -> {
                        TagType(item)
                    }
                    is SearchTagItem -> {
                        // The divider is drawn inside the same lazy item as its row, so each
                        // divider scrolls and is recycled together with the row above it.
                        TagItem(item, onTagClick)
                        if (item.showDivider) {
                            TagDivider()
                        }
                    }
                    is AdsFooterBannerUIModel -> {
                        // The screen name is a fixed string that is passed along with every footer
                        // banner shown in this list.
                        AdsFooterComponent(
                            screenName = "search_screen",
                            item = item
                        )
                    }
                }
            }
        }
    )
}

@Composable
private fun EmptyData() {
    // The empty-result message is centred horizontally near the top of the area, not in the
    // vertical middle.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(StringResourceIds.searchEmptyResult),
            color = colorResource(themeColorRes(ThemeColors.textPrimary())),
            style = AppTypography.bodyText(),
        )
    }
}

@Composable
private fun TagDivider() {
    // The 8dp top padding separates the line from the row above it within the same lazy item.
    Divider(
        modifier = Modifier.padding(top = 8.dp),
        color = colorResource(themeColorRes(ThemeColors.divider())),
        thickness = 1.dp
    )
}

@Composable
private fun TagItem(item: SearchTagItem, onTagClick: (SearchTagItem) -> Unit) {
    // The subtitle joins the prefix and the subtitle with a separator. A prefix "A" and a subtitle
    // "B" give "A | B", and an empty prefix gives just "B" with no separator.
    val text = buildAnnotatedString {
        if (item.subtitlePrefix.isNotEmpty()) {
            append(item.subtitlePrefix)
            append(" | ")
        }
        append(item.subtitle)
    }

    // The whole row is the tap target and hands the item back to onTagClick. IntrinsicSize.Min
    // makes the row's height match its tallest child, so the image and the text column centre
    // against each other.
    Row(
        modifier = Modifier
            .clickableWithNoEffect(onClick = { onTagClick(item) })
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clip is applied before the padding, so the circle is cut at the full 32dp bounds.
        // The image is then inset 4dp inside it, leaving a 24dp drawing area. The placeholder
        // comes from the tag's category.
        RemoteImageView(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .padding(4.dp),
            url = item.imageUrl,
            size = RemoteImageSize(32, 32),
            placeholder = item.category.icon
        )
        Column(
            modifier = Modifier.padding(start = 12.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // The title is limited to one line and the subtitle below it to two, with an ellipsis
            // marking any cut.
            Text(
                text = item.title,
                color = colorResource(themeColorRes(ThemeColors.textPrimary())),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.itemTitle(),
            )
            Text(
                text = text,
                color = colorResource(themeColorRes(ThemeColors.textSecondary())),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTypography.itemSubtitle(),
            )
        }
    }
}

@Composable
private fun TagType(item: TagsSectionHeader) {
    // The 16dp top padding is larger than the 8dp bottom padding, which sets each section apart
    // from the rows of the section before it.
    Text(
        text = item.title,
        color = colorResource(themeColorRes(ThemeColors.textPrimary())),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTypography.sectionTitle(),
        modifier = Modifier.padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 8.dp)
    )
}

// Placeholder drawable shown while a tag image is loading
private val TagCategory.icon: Int get() = when (this) {
    // The football and non-football variants of each kind share one placeholder, while CUSTOM and
    // ALL both fall back to the generic tag icon. The when has no else branch, so a new
    // TagCategory value will not compile until it is mapped here.
    TagCategory.FOOTBALL_TEAM,
    TagCategory.NON_FOOTBALL_TEAM -> DrawableIds.icTeamPlaceholder
    TagCategory.FOOTBALL_PERSON,
    TagCategory.NON_FOOTBALL_PERSON -> DrawableIds.icPersonPlaceholder
    TagCategory.FOOTBALL_TOURNAMENT,
    TagCategory.NON_FOOTBALL_TOURNAMENT -> DrawableIds.icTournamentPlaceholder
    TagCategory.CUSTOM,
    TagCategory.ALL -> DrawableIds.icTagPlaceholder
}
