package app.overlay

/** What a chart component or shape draws into (vico's draw context); the drawing members are on gg.DrawContext. */
interface LocationFix
